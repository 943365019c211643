/*
 * Declares an empty class with no fields or methods in the home package.
 */
package com.dravinia.dabaishangjie.home;

public class MessageAdapter {
}
