package com.google.android.gms.internal;

/**
 * One fixed sequence of bitwise steps over a CipherState.
 */
interface BlockTransform {
	void apply(byte[] src, byte[] dest);
}
