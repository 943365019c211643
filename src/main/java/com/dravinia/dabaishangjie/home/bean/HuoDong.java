package com.dravinia.dabaishangjie.home.bean;

/**
 * One area activity. HomeFragment recognises the reply by its keys cover and tag and reads no
 * field of it.
 */
public class HuoDong {
}
