/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.dorrivex.mgccar.message.activity;

public class MessageActivity {
}
