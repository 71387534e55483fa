/*
 * Holds mutable int words in one package-private object, which outside code writes and reads in
 * place.
 */
package com.google.android.gms.internal;

/**
 * The words that the b$a networks b$f, b$g, b$i and b$m read and rewrite in place.
 */
final class b_2 {
	/**
	 * All fields start at 0 on construction. With no locking and no volatile fields, sharing one
	 * instance across threads needs synchronization by the callers.
	 */
	int F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, aA, aB, aC, aD, aE, aF, aG, aH,
		aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af,
		ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD,
		bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb,
		bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz,
		cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, cN, cO, cP, cQ, cR, cU, cV, cW, cX, cY, cZ,
		ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx,
		cy, cz, da, db, dc, dd, de, df, dg, dh, di, dj, dk;
}
