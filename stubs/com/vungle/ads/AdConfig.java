// Stand-in for the Vungle SDK's AdConfig; referenced only by dead vungle/mediation code.
package com.vungle.ads;

public class AdConfig {
}
