/*
 * Stand-in for TopOn's ATNetworkConfirmInfo (download confirmation data; the stand-in never asks for one).
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
