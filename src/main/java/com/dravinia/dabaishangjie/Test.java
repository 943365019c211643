/*
 * Declares an empty class Test that has no members or behavior.
 */
package com.dravinia.dabaishangjie;

public class Test {
}
