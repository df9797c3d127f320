// Small replacement for ExKsoap2's WS_Profile, written for this app: the WS-* settings of a call; the app's calls switch none on, so it holds nothing.
package com.easywsdl.exksoap2.ws_specifications.profile;

public class WS_Profile {
}
