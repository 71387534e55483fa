/*
 * Holds mutable int words in one object with no methods and no constructor code. All work on them
 * is done by outside code that reads and writes the fields directly, and every holder of the same
 * instance sees every write.
 */
package com.google.android.gms.internal;

/**
 * The words that CipherStateTransform, PermutationStep2, StateUpdater and StateUpdater3 read and
 * rewrite in place.
 */
final class CipherState {
	/**
	 * Each field is a package-private int that Java sets to 0 when the object is made, so a read
	 * before any write gives 0 rather than failing. The fields are neither volatile nor guarded by
	 * a lock, so an instance written on one thread and read on another needs synchronization from
	 * its callers. The class is final and declares nothing else, so copying or resetting a state
	 * means assigning the fields one by one or making a new instance. The order of the names in
	 * the declaration does not matter to Java.
	 */
	int F, G, H, I, K, L, M, O, P, Q, S, T, U, W, X, Y, Z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK,
		aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ac, ad, ae, af, ag, ah, ai, aj, ak,
		al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI,
		bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg,
		bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE,
		cF, cG, cH, cI, cJ, cK, cL, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq,
		cr, cs, ct, cu, cv, cw, cx, cy, cz, sF, sG, sH, sI, sJ, sK, sL, sM, sN, sO, sP, sQ, sR, sS, sT,
		sU, sV, sW, sX, sY, sZ, saA, saB, saC, saD, saF, saG, saH, saI, saJ, saK, saL, saM, saN, saO, saP,
		saQ, saR, saS, saT, saU, saV, saW, saX, saY, saZ, saa, sab, sac, sad, sae, saf, sag, sah, sai,
		saj, sak, sal, sam, san, sao, sap, saq, sas, sat, sau, saw, say, saz, sbA, sbB, sbC, sbD, sbE,
		sbF, sbG, sbH, sbI, sbJ, sbK, sbL, sbM, sbN, sbO, sbP, sbQ, sbR, sbS, sbT, sbU, sbV, sbW, sbX,
		sbY, sbZ, sba, sbb, sbc, sbd, sbe, sbf, sbg, sbh, sbi, sbj, sbk, sbl, sbm, sbn, sbo, sbp, sbq,
		sbr, sbs, sbt, sbu, sbv, sbw, sbx, sby, sbz, scA, scB, scC, scD, scE, scF, scG, scH, scI, scJ,
		scK, scL, scM, scN, scO, scP, scQ, scR, scS, scT, scU, scV, scW, scX, scY, scZ, sca, scb, scc,
		scd, sce, scf, scg, sch, sci, scj, sck, scl, scm, scn, sco, scp, scq, scr, scs, sct, scu, scv,
		scw, scx, scy, scz, sda, sdb, w1, w10, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109,
		w11, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w12, w120, w121, w122, w123,
		w124, w125, w126, w127, w128, w129, w13, w130, w131, w132, w133, w134, w135, w136, w137, w138,
		w139, w14, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w15, w150, w151, w152,
		w153, w154, w155, w156, w157, w158, w159, w16, w160, w161, w162, w163, w164, w165, w166, w167,
		w168, w169, w17, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w18, w180, w181,
		w182, w19, w2, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w3, w30, w31, w32, w33, w34, w35,
		w36, w37, w38, w39, w4, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w5, w50, w51, w52, w53,
		w54, w55, w56, w57, w58, w59, w6, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w7, w70, w71,
		w72, w73, w74, w75, w76, w77, w78, w79, w8, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w9,
		w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, word100, word101, word102, word103, word104,
		word105, word106, word107, word108, word109, word110, word111, word112, word113, word114, word116,
		word117, word118, word119, word120, word121, word122, word123, word124, word125, word126, word127,
		word128, word129, word130, word131, word132, word133, word134, word135, word136, word137, word138,
		word139, word140, word141, word142, word143, word144, word145, word146, word147, word148, word149,
		word150, word151, word152, word153, word154, word155, word156, word157, word158, word159, word160,
		word161, word162, word163, word164, word165, word166, word167, word168, word169, word170, word171,
		word172, word173, word174, word175, word176, word177, word178, word179, word180, word181, word182,
		word183, word184, word185, word186, word187, word188, word189, word190, word191, word192, word193,
		word194, word195, word196, word197, word198, word199, word200, word201, word202, word31, word32,
		word33, word34, word35, word36, word37, word38, word39, word40, word41, word42, word43, word44,
		word45, word46, word47, word48, word49, word50, word51, word52, word53, word54, word55, word56,
		word57, word58, word59, word60, word61, word62, word63, word64, word65, word66, word67, word68,
		word69, word70, word71, word72, word73, word74, word75, word76, word77, word78, word79, word80,
		word81, word82, word83, word84, word85, word86, word87, word88, word89, word90, word91, word92,
		word93, word94, word95, word96, word97, word98, word99;
}
