/*
 * Stand-in for Vivo's VCustomController: the app passes an empty subclass; the stand-in asks it nothing.
 */
package com.vivo.mobilead.model;

public abstract class VCustomController {
}
