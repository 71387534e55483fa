package com.google.android.gms.internal;

/**
 * One network of bitwise steps over a b_2.
 */
interface b$a {
	void b(byte[] in, byte[] out);
}
