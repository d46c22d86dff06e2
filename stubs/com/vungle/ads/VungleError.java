// Stand-in for the Vungle SDK's VungleError; referenced only by dead vungle/mediation code.
package com.vungle.ads;

public class VungleError extends Exception {
}
