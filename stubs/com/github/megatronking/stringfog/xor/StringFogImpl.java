// Stand-in for the string-hiding library's runtime: the served stringfog packages have no
// static decrypt. It is not a decoder: it hands its argument back unchanged.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {
	public static String decrypt(String data) {
		return data;
	}
}
