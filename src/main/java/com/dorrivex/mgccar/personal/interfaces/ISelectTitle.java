/*
 * Contract for an object that supplies a title string through getTitle.
 */
package com.dorrivex.mgccar.personal.interfaces;

public interface ISelectTitle {
    String getTitle();
}
