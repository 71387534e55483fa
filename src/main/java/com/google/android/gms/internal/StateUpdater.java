/*
 * Runs a fixed network of AND, OR, XOR and NOT steps over the fields of one CipherState and writes
 * the results back into that same object, so the object is both the input and the output.
 * StateUpdater holds a single reference to the state, and its one method, apply, reads and
 * rewrites that state's fields in one long straight-line sequence. Many fields serve as scratch
 * slots between steps. The steps never shift, add or multiply, so each bit position of every
 * result depends only on the same bit position of the fields it reads. Callers see the effect only
 * by reading the state after apply returns, and the outcome depends entirely on the state's
 * contents at the moment of the call.
 */
package com.google.android.gms.internal;

/**
 * Applies one fixed sequence of bitwise mixing steps to the shared state.
 * The byte array arguments are not read.
 */
final class StateUpdater
  implements BlockTransform
{
  /**
   * The reference is stored as given, so every write in apply is visible to all other code
   * holding the same CipherState. Nothing here synchronizes, so two apply calls on one state at
   * the same time would interleave these read-then-write steps.
   */
  final CipherState state;
  
  /**
   * A null argument is stored without complaint, and apply then throws NullPointerException on
   * its first field access.
   */
  StateUpdater(CipherState cipherState)
  {
    // Keeps the caller's object itself, not a copy, because a Java reference assignment copies
    // nothing, so apply changes that object in place. A caller that needs the values from before
    // the call must save them before calling apply.
    this.state = cipherState;
  }
  
  /**
   * Runs several hundred assignments in one fixed order, with no loops, branches or method calls,
   * so every call does the same amount of work. Fields are often written, read by a few later
   * steps and then overwritten with an unrelated value, so moving, merging or deleting any single
   * line changes what later steps read. A second call starts from the values this call left
   * behind, not from the ones the first call began with. Nothing here checks for or depends on
   * values such as zero.
   */
  @Override
  public void apply(byte[] input, byte[] output)
  {
    // aC and am are read here and by many later steps, but nothing in this method assigns them, so
    // they keep their entry values throughout the call. Apart from the very next step, bM, bs, aV
    // and bj are read again only after au gets its new value, and then they are combined with it.
    this.state.bM = (this.state.aC & this.state.am);
    // XOR with 0xFFFFFFFF flips every bit, because that int literal is -1 and still has all bits
    // set if widened to long. So a & (b ^ 0xFFFFFFFF) means a AND NOT b. On the low four bits, am
    // = 1100 and aC = 1010 give NOT aC = 0101, so bs = 0100: the bits set in am but clear in aC.
    this.state.bs = (this.state.am & (this.state.aC ^ 0xFFFFFFFF));
    // bs is am AND NOT aC, so am AND NOT bs simplifies to am AND aC. With am = 1100 and aC = 1010,
    // bs = 0100, NOT bs = 1011 and aV = 1000, which is the same value bM received one step
    // earlier.
    this.state.aV = (this.state.am & (this.state.bs ^ 0xFFFFFFFF));
    this.state.bj = (this.state.aC | this.state.am);
    // bC, bu and bc each fold in their own value from before the call. bC takes T, then bu takes
    // the new bC, then bc takes the new bu, so the three steps must stay in this order. T is not
    // rewritten until near the end of the method, so here it still holds its entry value.
    this.state.bC = (this.state.bC ^ this.state.T);
    this.state.bu = (this.state.bC ^ this.state.bu);
    this.state.bc = (this.state.bu ^ this.state.bc);
    // Clearing bc wherever L is 1 and then XORing with aS means that at each bit where L is 1 the
    // result equals aS's bit, and where L is 0 it equals bc XOR aS. L is still its entry value
    // here. It is rewritten in the aw block, and the steps after that read the new L.
    this.state.bc = (this.state.bc & (this.state.L ^ 0xFFFFFFFF));
    this.state.bc = (this.state.aS ^ this.state.bc);
    this.state.aE = (this.state.bc ^ this.state.aE);
    this.state.bo = (this.state.bC ^ this.state.bo);
    this.state.ck = (this.state.bo ^ this.state.ck);
    this.state.bb = (this.state.ck ^ this.state.bb);
    // ai absorbs the whole bb chain, and on the next step bb is reused for ai AND NOT aG. After
    // that, the chain's value survives only inside ai.
    this.state.ai = (this.state.bb ^ this.state.ai);
    this.state.bb = (this.state.ai & (this.state.aG ^ 0xFFFFFFFF));
    // The steps from here until S is reassigned (after an gets its new value) read S many times,
    // and they all rely on its entry value. If an assignment to S were moved above any of these
    // reads, that read would get the rewritten S instead.
    this.state.bf = (this.state.S & (this.state.bf ^ 0xFFFFFFFF));
    this.state.bf = (this.state.bt ^ this.state.bf);
    this.state.bt = (this.state.cn & (this.state.S ^ 0xFFFFFFFF));
    this.state.bt = (this.state.bi ^ this.state.bt);
    this.state.bt = (this.state.aq & this.state.bt);
    this.state.cd = (this.state.S & (this.state.cd ^ 0xFFFFFFFF));
    this.state.cd = (this.state.ci ^ this.state.cd);
    this.state.bi = (this.state.S & this.state.bi);
    this.state.bi = (this.state.be ^ this.state.bi);
    this.state.bi = (this.state.aq & this.state.bi);
    this.state.ce = (this.state.S & this.state.ce);
    this.state.ce = (this.state.bk ^ this.state.ce);
    this.state.bi = (this.state.ce ^ this.state.bi);
    // ce has to be taken as aM OR bi before the next step narrows bi to aM AND bi; if the two are
    // swapped, ce sees the narrowed value. aM is still its entry value here and is rewritten only
    // after the aP-driven block.
    this.state.ce = (this.state.aM | this.state.bi);
    this.state.bi = (this.state.aM & this.state.bi);
    this.state.cp = (this.state.S & (this.state.cp ^ 0xFFFFFFFF));
    this.state.cp = (this.state.co ^ this.state.cp);
    this.state.bt = (this.state.cp ^ this.state.bt);
    this.state.cp = (this.state.S & (this.state.cl ^ 0xFFFFFFFF));
    this.state.cp = (this.state.cc ^ this.state.cp);
    this.state.cp = (this.state.aq & (this.state.cp ^ 0xFFFFFFFF));
    this.state.cp = (this.state.bf ^ this.state.cp);
    // cp is masked with NOT aM, XORed with bt and folded into aF. The next three steps combine
    // this new aF with L. cp itself is left as is and is used again after the K block, where it is
    // masked with NOT aM a second time.
    this.state.bf = (this.state.cp & (this.state.aM ^ 0xFFFFFFFF));
    this.state.bf = (this.state.bt ^ this.state.bf);
    this.state.aF = (this.state.bf ^ this.state.aF);
    this.state.bf = (this.state.aF ^ this.state.L);
    this.state.bp = (this.state.bf ^ this.state.bp);
    this.state.bf = (this.state.aF | this.state.L);
    this.state.cc = (this.state.ax & (this.state.bf ^ 0xFFFFFFFF));
    this.state.cc = (this.state.ah & (this.state.cc ^ 0xFFFFFFFF));
    this.state.cc = (this.state.aX ^ this.state.cc);
    this.state.co = (this.state.aF ^ this.state.ax);
    this.state.bk = (this.state.L & (this.state.aF ^ 0xFFFFFFFF));
    this.state.be = (this.state.bk & (this.state.ah ^ 0xFFFFFFFF));
    this.state.be = (this.state.aN & this.state.be);
    this.state.aZ = (this.state.bk ^ this.state.aZ);
    this.state.ci = (this.state.ax & this.state.bk);
    this.state.ck = (this.state.ax & (this.state.bk ^ 0xFFFFFFFF));
    this.state.bU = (this.state.ck ^ this.state.bU);
    this.state.bU = (this.state.aN & (this.state.bU ^ 0xFFFFFFFF));
    this.state.bU = (this.state.cc ^ this.state.bU);
    this.state.cc = (this.state.ax & this.state.bk);
    this.state.bk = (this.state.ax & this.state.bk);
    // ck is aF AND L. With aF = 1100 and L = 1010, ck = 1000, while bf still holds aF OR L = 1110.
    // A few steps below, bf is replaced by aF AND NOT L, which is 0100 in this example.
    this.state.ck = (this.state.aF & this.state.L);
    this.state.cc = (this.state.ck ^ this.state.cc);
    this.state.cc = (this.state.cc & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bo = (this.state.ax & this.state.ck);
    this.state.bo = (this.state.bf ^ this.state.bo);
    this.state.bo = (this.state.ah | this.state.bo);
    this.state.bo = (this.state.aX ^ this.state.bo);
    this.state.ck = (this.state.ax & this.state.ck);
    this.state.ck = (this.state.aF ^ this.state.ck);
    this.state.ck = (this.state.ah | this.state.ck);
    this.state.ck = (this.state.cj ^ this.state.ck);
    this.state.ck = (this.state.aN & (this.state.ck ^ 0xFFFFFFFF));
    this.state.bJ = (this.state.aF ^ this.state.bJ);
    this.state.cj = (this.state.bJ & (this.state.ah ^ 0xFFFFFFFF));
    this.state.cj = (this.state.aN & this.state.cj);
    this.state.aX = (this.state.bJ & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bf = (this.state.aF & (this.state.L ^ 0xFFFFFFFF));
    // L OR (aF AND NOT L) reduces to aF OR L, the value bf held before its last rewrite. With aF =
    // 1100 and L = 1010, both come to 1110. bC carries this value into the next several
    // combinations with ax and ah.
    this.state.bC = (this.state.L | this.state.bf);
    this.state.ci = (this.state.bC ^ this.state.ci);
    this.state.aX = (this.state.ci ^ this.state.aX);
    this.state.aX = (this.state.aN & this.state.aX);
    this.state.aX = (this.state.bo ^ this.state.aX);
    this.state.bo = (this.state.bC & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bo = (this.state.co ^ this.state.bo);
    this.state.ck = (this.state.bo ^ this.state.ck);
    this.state.bg = (this.state.bC ^ this.state.bg);
    this.state.bg = (this.state.aN & (this.state.bg ^ 0xFFFFFFFF));
    this.state.bg = (this.state.aZ ^ this.state.bg);
    this.state.bg = (this.state.ap & (this.state.bg ^ 0xFFFFFFFF));
    this.state.bC = (this.state.ax & this.state.bC);
    this.state.bC = (this.state.ah & this.state.bC);
    this.state.bC = (this.state.co ^ this.state.bC);
    this.state.be = (this.state.bC ^ this.state.be);
    this.state.be = (this.state.ap & this.state.be);
    this.state.be = (this.state.bU ^ this.state.be);
    // This is the only assignment to K in the call. The next block builds be, bU, bC, co, aZ, bo,
    // ci, bc and aS from the new K paired with aE or ai, so those steps must follow this one.
    this.state.K = (this.state.be ^ this.state.K);
    this.state.be = (this.state.aE & (this.state.K ^ 0xFFFFFFFF));
    this.state.bU = (this.state.K | this.state.aE);
    this.state.bC = (this.state.bU & (this.state.K ^ 0xFFFFFFFF));
    this.state.co = (this.state.aE ^ this.state.K);
    this.state.aZ = (this.state.aE & this.state.K);
    // aZ is aE AND K, so K AND NOT aZ reduces to K AND NOT aE. With K = 0110 and aE = 0011, aZ =
    // 0010 and bo = 0100. This bo is later ORed with ag and XORed with aw.
    this.state.bo = (this.state.K & (this.state.aZ ^ 0xFFFFFFFF));
    this.state.ci = (this.state.ai & (this.state.K ^ 0xFFFFFFFF));
    this.state.bc = (this.state.K | this.state.ai);
    this.state.aS = (this.state.ai & (this.state.K ^ 0xFFFFFFFF));
    this.state.bu = (this.state.ax & (this.state.bf ^ 0xFFFFFFFF));
    this.state.cc = (this.state.bu ^ this.state.cc);
    this.state.bv = (this.state.cc ^ this.state.bv);
    this.state.bv = (this.state.ap & (this.state.bv ^ 0xFFFFFFFF));
    this.state.bv = (this.state.ck ^ this.state.bv);
    this.state.W = (this.state.bv ^ this.state.W);
    this.state.bk = (this.state.bf ^ this.state.bk);
    this.state.bk = (this.state.ah & this.state.bk);
    this.state.bk = (this.state.bJ ^ this.state.bk);
    this.state.cj = (this.state.bk ^ this.state.cj);
    this.state.cj = (this.state.ap & (this.state.cj ^ 0xFFFFFFFF));
    this.state.cj = (this.state.aX ^ this.state.cj);
    this.state.I = (this.state.cj ^ this.state.I);
    this.state.cj = (this.state.I & (this.state.ao ^ 0xFFFFFFFF));
    this.state.aX = (this.state.I & (this.state.ao ^ 0xFFFFFFFF));
    this.state.bk = (this.state.I & this.state.ao);
    this.state.bJ = (this.state.ax & this.state.bf);
    this.state.bJ = (this.state.bf ^ this.state.bJ);
    this.state.bJ = (this.state.ah & this.state.bJ);
    this.state.bJ = (this.state.aN & (this.state.bJ ^ 0xFFFFFFFF));
    this.state.bJ = (this.state.bp ^ this.state.bJ);
    this.state.bg = (this.state.bJ ^ this.state.bg);
    this.state.ac = (this.state.bg ^ this.state.ac);
    this.state.cp = (this.state.aM & (this.state.cp ^ 0xFFFFFFFF));
    this.state.cp = (this.state.bt ^ this.state.cp);
    // This is the only assignment to aP in the call. The stretch that follows builds cp, bt, bh,
    // bq, bJ and more from the new aP together with ar, aH, aj and F. Values parked there, such as
    // cp and bt, are read again much later.
    this.state.aP = (this.state.cp ^ this.state.aP);
    this.state.cp = (this.state.ar & this.state.aP);
    this.state.bt = (this.state.aH & (this.state.aP ^ 0xFFFFFFFF));
    this.state.bg = (this.state.ar & this.state.bt);
    this.state.bg = (this.state.bg & (this.state.aj ^ 0xFFFFFFFF));
    // cm and bX are masked against aP in opposite ways: cm keeps its bits where aP is 0, and bX
    // keeps its bits where aP is 1. Each is then XORed with bh, which is still its entry value
    // here, because bh is first rewritten on the step right after bX.
    this.state.cm = (this.state.cm & (this.state.aP ^ 0xFFFFFFFF));
    this.state.cm = (this.state.bh ^ this.state.cm);
    this.state.bX = (this.state.bX & this.state.aP);
    this.state.bX = (this.state.bh ^ this.state.bX);
    this.state.bh = (this.state.aH ^ this.state.aP);
    this.state.bG = (this.state.bh ^ this.state.bG);
    this.state.bJ = (this.state.aj & (this.state.bG ^ 0xFFFFFFFF));
    // bp, bf and bv all receive the same ar AND bh. bv is used straight away, while bp and bf are
    // used much later. All three must be taken before bh is rewritten further down as ar AND NOT
    // bh.
    this.state.bp = (this.state.ar & this.state.bh);
    this.state.bf = (this.state.ar & this.state.bh);
    this.state.bv = (this.state.ar & this.state.bh);
    this.state.bv = (this.state.bt ^ this.state.bv);
    this.state.bv = (this.state.bv & this.state.aj);
    this.state.bv = (this.state.bz ^ this.state.bv);
    // F is read here at its entry value, as it is at the other F-masked steps before the aK block.
    // F is rewritten only after that block, and the later aH step reads the new value.
    this.state.bv = (this.state.F & (this.state.bv ^ 0xFFFFFFFF));
    this.state.bh = (this.state.ar & (this.state.bh ^ 0xFFFFFFFF));
    this.state.bh = (this.state.aH ^ this.state.bh);
    this.state.bJ = (this.state.bh ^ this.state.bJ);
    this.state.bz = (this.state.ar & (this.state.aP ^ 0xFFFFFFFF));
    this.state.bz = (this.state.aP ^ this.state.bz);
    this.state.bl = (this.state.aP & (this.state.bl ^ 0xFFFFFFFF));
    this.state.bl = (this.state.bm ^ this.state.bl);
    this.state.bw = (this.state.aP & (this.state.bw ^ 0xFFFFFFFF));
    this.state.bw = (this.state.bq ^ this.state.bw);
    this.state.bw = (this.state.F & this.state.bw);
    this.state.bw = (this.state.bX ^ this.state.bw);
    this.state.ak = (this.state.bw ^ this.state.ak);
    this.state.bL = (this.state.bL & (this.state.aP ^ 0xFFFFFFFF));
    this.state.bL = (this.state.bq ^ this.state.bL);
    this.state.bL = (this.state.F & this.state.bL);
    this.state.bL = (this.state.cm ^ this.state.bL);
    this.state.ag = (this.state.bL ^ this.state.ag);
    // Once ag has absorbed the bL chain, bL is immediately reused for ag OR bo. bo at this point
    // is still K AND NOT aE from the K block.
    this.state.bL = (this.state.ag | this.state.bo);
    this.state.cm = (this.state.ag | this.state.ao);
    // bq is aP OR aH. Later, bq AND NOT aP reduces to aH AND NOT aP. With aP = 1010 and aH = 0110,
    // bq = 1110 and bJ = 0100.
    this.state.bq = (this.state.aP | this.state.aH);
    this.state.bE = (this.state.bq ^ this.state.bE);
    this.state.bn = (this.state.bE ^ this.state.bn);
    this.state.bg = (this.state.bE ^ this.state.bg);
    this.state.bg = (this.state.F & this.state.bg);
    this.state.bE = (this.state.ar & this.state.bq);
    this.state.bE = (this.state.bt ^ this.state.bE);
    this.state.bw = (this.state.bE & this.state.aj);
    this.state.bp = (this.state.bq ^ this.state.bp);
    this.state.bp = (this.state.aj & (this.state.bp ^ 0xFFFFFFFF));
    this.state.bp = (this.state.bh ^ this.state.bp);
    this.state.bp = (this.state.F & (this.state.bp ^ 0xFFFFFFFF));
    this.state.bp = (this.state.bJ ^ this.state.bp);
    // Masking with NOT az zeroes bp wherever az is 1. az keeps its entry value for all of its
    // reads; its only rewrite comes at the end of the aw block, and no later step reads it.
    this.state.bp = (this.state.bp & (this.state.az ^ 0xFFFFFFFF));
    this.state.bJ = (this.state.bq & (this.state.aP ^ 0xFFFFFFFF));
    this.state.bX = (this.state.ar & (this.state.bJ ^ 0xFFFFFFFF));
    this.state.bX = (this.state.aj & (this.state.bX ^ 0xFFFFFFFF));
    this.state.bm = (this.state.ar & (this.state.bJ ^ 0xFFFFFFFF));
    this.state.bm = (this.state.bt ^ this.state.bm);
    this.state.bm = (this.state.bm & (this.state.aj ^ 0xFFFFFFFF));
    this.state.bm = (this.state.bE ^ this.state.bm);
    this.state.bm = (this.state.F & (this.state.bm ^ 0xFFFFFFFF));
    this.state.aY = (this.state.bJ ^ this.state.aY);
    this.state.aY = (this.state.aj | this.state.aY);
    this.state.aY = (this.state.bG ^ this.state.aY);
    // bE and bG are both set to ar AND bG from the same prior bG. The first copy waits in bE until
    // it meets bu, and the second goes straight into the bG chain.
    this.state.bG = (this.state.aP & (this.state.aH ^ 0xFFFFFFFF));
    this.state.bE = (this.state.ar & this.state.bG);
    this.state.bG = (this.state.ar & this.state.bG);
    this.state.bG = (this.state.bJ ^ this.state.bG);
    this.state.bG = (this.state.aj & (this.state.bG ^ 0xFFFFFFFF));
    this.state.bG = (this.state.bh ^ this.state.bG);
    this.state.bG = (this.state.F & this.state.bG);
    this.state.bG = (this.state.aY ^ this.state.bG);
    this.state.bp = (this.state.bG ^ this.state.bp);
    // This is the only assignment to aM. The earlier steps read aM's entry value, while the cL,
    // bn, bR and bh steps in the aw block read this new one.
    this.state.aM = (this.state.bp ^ this.state.aM);
    this.state.cf = (this.state.aP & (this.state.cf ^ 0xFFFFFFFF));
    this.state.cf = (this.state.bK ^ this.state.cf);
    this.state.cf = (this.state.F & (this.state.cf ^ 0xFFFFFFFF));
    this.state.cf = (this.state.bl ^ this.state.cf);
    // cf is folded with S while S still holds its entry value, since S is not assigned until the
    // an block further down.
    this.state.cf = (this.state.cf ^ this.state.S);
    this.state.aW = (this.state.aW & this.state.aP);
    this.state.aW = (this.state.aT ^ this.state.aW);
    this.state.aW = (this.state.F & (this.state.aW ^ 0xFFFFFFFF));
    this.state.aT = (this.state.ar & this.state.aP);
    this.state.bR = (this.state.aP & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bR = (this.state.bP ^ this.state.bR);
    this.state.aW = (this.state.bR ^ this.state.aW);
    // This is the only assignment to au. The steps that follow set aC, am, ch, bd and bs against
    // the new au, mostly as x AND NOT au or au OR x, and they reuse bM, bs, aV and bj from the
    // opening steps.
    this.state.au = (this.state.aW ^ this.state.au);
    this.state.aW = (this.state.au | this.state.bd);
    this.state.aW = (this.state.aC ^ this.state.aW);
    this.state.bj = (this.state.au | this.state.bj);
    this.state.bj = (this.state.ch ^ this.state.bj);
    this.state.bR = (this.state.am & (this.state.au ^ 0xFFFFFFFF));
    this.state.bR = (this.state.bM ^ this.state.bR);
    this.state.bP = (this.state.au | this.state.bs);
    this.state.bP = (this.state.ch ^ this.state.bP);
    this.state.bl = (this.state.ch & (this.state.au ^ 0xFFFFFFFF));
    this.state.bl = (this.state.aV ^ this.state.bl);
    this.state.aV = (this.state.au | this.state.aC);
    // aC XOR (au OR aC) cancels the bits of aC and leaves au AND NOT aC. With au = 0110 and aC =
    // 0011, au OR aC = 0111, and XOR aC gives 0100.
    this.state.aV = (this.state.aC ^ this.state.aV);
    this.state.bK = (this.state.bd & (this.state.au ^ 0xFFFFFFFF));
    this.state.bp = (this.state.ch ^ this.state.au);
    this.state.bG = (this.state.aC & (this.state.au ^ 0xFFFFFFFF));
    this.state.bG = (this.state.bM ^ this.state.bG);
    this.state.bM = (this.state.bs & (this.state.au ^ 0xFFFFFFFF));
    this.state.aY = (this.state.am & (this.state.au ^ 0xFFFFFFFF));
    this.state.bh = (this.state.au | this.state.ch);
    this.state.bJ = (this.state.aC & (this.state.au ^ 0xFFFFFFFF));
    // aC AND NOT au, XORed with aC, gives aC AND au. With aC = 0011 and au = 0110, the masked
    // value is 0001, and 0011 XOR 0001 = 0010.
    this.state.bJ = (this.state.aC ^ this.state.bJ);
    // bd is cleared against au only after bK took bd AND NOT au higher up. bd's XOR with ch must
    // come before ch is rewritten on the next step, because several steps in this group read ch at
    // its entry value.
    this.state.bd = (this.state.bd & (this.state.au ^ 0xFFFFFFFF));
    this.state.bd = (this.state.ch ^ this.state.bd);
    this.state.ch = (this.state.am & (this.state.au ^ 0xFFFFFFFF));
    this.state.ch = (this.state.aC ^ this.state.ch);
    this.state.bt = (this.state.aC & (this.state.au ^ 0xFFFFFFFF));
    this.state.ck = (this.state.au | this.state.am);
    this.state.cc = (this.state.aH & this.state.aP);
    // cc is aH AND aP, so aP AND NOT cc reduces to aP AND NOT aH. With aP = 1010 and aH = 0110, cc
    // = 0010 and bu = 1000.
    this.state.bu = (this.state.aP & (this.state.cc ^ 0xFFFFFFFF));
    this.state.cb = (this.state.bu ^ this.state.cb);
    this.state.cb = (this.state.aj & (this.state.cb ^ 0xFFFFFFFF));
    this.state.cb = (this.state.cp ^ this.state.cb);
    this.state.cb = (this.state.F & this.state.cb);
    this.state.bE = (this.state.bu ^ this.state.bE);
    this.state.bX = (this.state.bE ^ this.state.bX);
    this.state.bX = (this.state.F & (this.state.bX ^ 0xFFFFFFFF));
    this.state.bE = (this.state.cc & this.state.aj);
    this.state.bE = (this.state.bf ^ this.state.bE);
    this.state.bE = (this.state.F & this.state.bE);
    this.state.bE = (this.state.bn ^ this.state.bE);
    this.state.bE = (this.state.az | this.state.bE);
    this.state.aT = (this.state.cc ^ this.state.aT);
    this.state.aT = (this.state.aj | this.state.aT);
    this.state.bn = (this.state.cc ^ this.state.ar);
    this.state.aT = (this.state.bn ^ this.state.aT);
    this.state.bv = (this.state.aT ^ this.state.bv);
    this.state.bv = (this.state.az | this.state.bv);
    this.state.bn = (this.state.bn ^ this.state.aj);
    this.state.bg = (this.state.bn ^ this.state.bg);
    this.state.bE = (this.state.bg ^ this.state.bE);
    // This is aO's only assignment. The new aO is combined with M and as in the as block and with
    // U after that.
    this.state.aO = (this.state.bE ^ this.state.aO);
    this.state.bE = (this.state.cc & (this.state.aj ^ 0xFFFFFFFF));
    this.state.cc = (this.state.ar & this.state.cc);
    this.state.cc = (this.state.bq ^ this.state.cc);
    this.state.bE = (this.state.cc ^ this.state.bE);
    this.state.bm = (this.state.bE ^ this.state.bm);
    this.state.bv = (this.state.bm ^ this.state.bv);
    this.state.Q = (this.state.bv ^ this.state.Q);
    this.state.bw = (this.state.cc ^ this.state.bw);
    this.state.bX = (this.state.bw ^ this.state.bX);
    this.state.bw = (this.state.aj & (this.state.aP ^ 0xFFFFFFFF));
    this.state.bw = (this.state.bz ^ this.state.bw);
    this.state.cb = (this.state.bw ^ this.state.cb);
    this.state.cb = (this.state.cb & (this.state.az ^ 0xFFFFFFFF));
    this.state.cb = (this.state.bX ^ this.state.cb);
    // This is O's only assignment. cb and bw both start as W OR O. bw is later ORed with ae, and
    // cb is XORed with O XOR G once G is updated.
    this.state.O = (this.state.cb ^ this.state.O);
    this.state.cb = (this.state.W | this.state.O);
    this.state.bX = (this.state.O & (this.state.W ^ 0xFFFFFFFF));
    this.state.bw = (this.state.W | this.state.O);
    this.state.cn = (this.state.S & this.state.cn);
    this.state.cn = (this.state.cl ^ this.state.cn);
    this.state.cn = (this.state.aq & (this.state.cn ^ 0xFFFFFFFF));
    this.state.cn = (this.state.cd ^ this.state.cn);
    this.state.bi = (this.state.cn ^ this.state.bi);
    // This is an's only assignment. bi becomes an XOR P, where P is never assigned in this method,
    // and the next steps combine it with aJ and H.
    this.state.an = (this.state.bi ^ this.state.an);
    this.state.bi = (this.state.an ^ this.state.P);
    this.state.cd = (this.state.aJ & this.state.bi);
    this.state.cl = (this.state.bi | this.state.H);
    this.state.S = (this.state.aJ & (this.state.bi ^ 0xFFFFFFFF));
    // aJ AND NOT bi has no bits in common with bi, so XOR with bi equals aJ OR bi. With aJ = 0101
    // and bi = 0011, aJ AND NOT bi = 0100 and the XOR is 0111. Masking with NOT H then gives S =
    // (aJ OR bi) AND NOT H.
    this.state.S = (this.state.bi ^ this.state.S);
    this.state.S = (this.state.S & (this.state.H ^ 0xFFFFFFFF));
    this.state.bz = (this.state.aJ & this.state.bi);
    this.state.bz = (this.state.P ^ this.state.bz);
    this.state.bz = (this.state.bz & this.state.af);
    // bi is replaced by bi XOR aJ only after the four steps above have used it as an XOR P.
    this.state.bi = (this.state.bi ^ this.state.aJ);
    this.state.cc = (this.state.P & (this.state.an ^ 0xFFFFFFFF));
    this.state.bv = (this.state.aJ & this.state.cc);
    this.state.bv = (this.state.P ^ this.state.bv);
    this.state.bv = (this.state.H | this.state.bv);
    this.state.bm = (this.state.aJ & this.state.cc);
    this.state.bm = (this.state.bm & (this.state.H ^ 0xFFFFFFFF));
    this.state.cd = (this.state.cc ^ this.state.cd);
    this.state.cd = (this.state.cd & (this.state.H ^ 0xFFFFFFFF));
    // cc first holds P AND NOT an, then an AND NOT P. Together with the P AND an value taken lower
    // down in bR, these are the three ways an and P can overlap.
    this.state.cc = (this.state.an & (this.state.P ^ 0xFFFFFFFF));
    this.state.bE = (this.state.aJ & this.state.cc);
    this.state.bq = (this.state.H & this.state.bE);
    this.state.bq = (this.state.bE ^ this.state.bq);
    this.state.bq = (this.state.af & (this.state.bq ^ 0xFFFFFFFF));
    this.state.bm = (this.state.bE ^ this.state.bm);
    this.state.bm = (this.state.bm & this.state.af);
    this.state.bg = (this.state.aJ & this.state.cc);
    this.state.cc = (this.state.aJ & this.state.cc);
    this.state.bn = (this.state.aJ & (this.state.an ^ 0xFFFFFFFF));
    this.state.aT = (this.state.an | this.state.P);
    this.state.bf = (this.state.aJ & this.state.aT);
    this.state.bv = (this.state.bf ^ this.state.bv);
    this.state.bf = (this.state.aJ & (this.state.aT ^ 0xFFFFFFFF));
    this.state.bu = (this.state.H | this.state.bf);
    this.state.bu = (this.state.bi ^ this.state.bu);
    this.state.bm = (this.state.bu ^ this.state.bm);
    // aT is an OR P, so aT AND NOT P reduces to an AND NOT P. With an = 1100 and P = 1010, aT =
    // 1110 and bu = 0100.
    this.state.bu = (this.state.aT & (this.state.P ^ 0xFFFFFFFF));
    this.state.bg = (this.state.bu ^ this.state.bg);
    this.state.cd = (this.state.bg ^ this.state.cd);
    this.state.cd = (this.state.af & (this.state.cd ^ 0xFFFFFFFF));
    this.state.cd = (this.state.bv ^ this.state.cd);
    this.state.bn = (this.state.bu ^ this.state.bn);
    this.state.bn = (this.state.H & (this.state.bn ^ 0xFFFFFFFF));
    this.state.ct = (this.state.an & this.state.ct);
    this.state.ct = (this.state.cr ^ this.state.ct);
    // This is aa's only assignment. The block after it builds ct, cr, bv, bg, cp, bT, bI, bQ, bO,
    // bS and cg from aa, ai and the new K.
    this.state.aa = (this.state.ct ^ this.state.aa);
    this.state.ct = (this.state.aa & (this.state.ai ^ 0xFFFFFFFF));
    this.state.cr = (this.state.ct & (this.state.K ^ 0xFFFFFFFF));
    this.state.ct = (this.state.ct ^ this.state.K);
    this.state.bv = (this.state.ai & this.state.aa);
    this.state.bg = (this.state.aa & (this.state.bv ^ 0xFFFFFFFF));
    this.state.ci = (this.state.bg ^ this.state.ci);
    this.state.bg = (this.state.bv ^ this.state.K);
    this.state.cp = (this.state.bv & (this.state.K ^ 0xFFFFFFFF));
    this.state.cp = (this.state.bv ^ this.state.cp);
    this.state.bv = (this.state.K | this.state.aa);
    this.state.bv = (this.state.ai ^ this.state.bv);
    this.state.bT = (this.state.ai & (this.state.aa ^ 0xFFFFFFFF));
    this.state.cr = (this.state.bT ^ this.state.cr);
    this.state.bT = (this.state.aa & (this.state.K ^ 0xFFFFFFFF));
    this.state.bT = (this.state.aa ^ this.state.bT);
    this.state.bI = (this.state.ai ^ this.state.aa);
    this.state.bQ = (this.state.bI & (this.state.K ^ 0xFFFFFFFF));
    this.state.bO = (this.state.aa | this.state.ai);
    this.state.bc = (this.state.bO ^ this.state.bc);
    this.state.bS = (this.state.bO & (this.state.K ^ 0xFFFFFFFF));
    this.state.bS = (this.state.aa ^ this.state.bS);
    this.state.bQ = (this.state.bO ^ this.state.bQ);
    this.state.bO = (this.state.K | this.state.aa);
    this.state.cg = (this.state.K | this.state.aa);
    this.state.cg = (this.state.bI ^ this.state.cg);
    this.state.bI = (this.state.aJ & (this.state.an ^ 0xFFFFFFFF));
    // an XOR (aJ AND NOT an) equals an OR aJ, because the two terms share no bits. With an = 1100
    // and aJ = 0110, the masked value is 0010 and the result is 1110.
    this.state.bI = (this.state.an ^ this.state.bI);
    this.state.bn = (this.state.bI ^ this.state.bn);
    this.state.bN = (this.state.H & this.state.bI);
    // H AND bI, XORed with bI, gives bI AND NOT H. With bI = 1110 and H = 0101, H AND bI = 0100
    // and bN = 1010.
    this.state.bN = (this.state.bI ^ this.state.bN);
    this.state.bI = (this.state.bI | this.state.H);
    this.state.bI = (this.state.bf ^ this.state.bI);
    this.state.bI = (this.state.af & (this.state.bI ^ 0xFFFFFFFF));
    this.state.bI = (this.state.bn ^ this.state.bI);
    this.state.bI = (this.state.X & this.state.bI);
    this.state.bI = (this.state.cd ^ this.state.bI);
    this.state.ae = (this.state.bI ^ this.state.ae);
    this.state.bw = (this.state.ae | this.state.bw);
    this.state.aU = (this.state.an & (this.state.aU ^ 0xFFFFFFFF));
    this.state.aU = (this.state.ca ^ this.state.aU);
    // This is M's only assignment. The next steps split ai, aG and aO against the new M, and bI
    // and cd both start as aG OR M.
    this.state.M = (this.state.aU ^ this.state.M);
    this.state.aU = (this.state.ai & this.state.M);
    this.state.ca = (this.state.aU & (this.state.aG ^ 0xFFFFFFFF));
    this.state.ca = (this.state.aU ^ this.state.ca);
    this.state.aU = (this.state.aO & this.state.M);
    this.state.bI = (this.state.aG | this.state.M);
    this.state.cd = (this.state.aG | this.state.M);
    this.state.bn = (this.state.ai & (this.state.M ^ 0xFFFFFFFF));
    this.state.bI = (this.state.bn ^ this.state.bI);
    this.state.bn = (this.state.ai & this.state.M);
    this.state.bf = (this.state.M & (this.state.aG ^ 0xFFFFFFFF));
    this.state.cq = (this.state.aJ & (this.state.an ^ 0xFFFFFFFF));
    this.state.bB = (this.state.H & (this.state.cq ^ 0xFFFFFFFF));
    this.state.bB = (this.state.an ^ this.state.bB);
    this.state.bB = (this.state.af & this.state.bB);
    this.state.bB = (this.state.bN ^ this.state.bB);
    this.state.bB = (this.state.X & (this.state.bB ^ 0xFFFFFFFF));
    this.state.cq = (this.state.cq & (this.state.H ^ 0xFFFFFFFF));
    this.state.cq = (this.state.bE ^ this.state.cq);
    this.state.cq = (this.state.af & (this.state.cq ^ 0xFFFFFFFF));
    this.state.cq = (this.state.S ^ this.state.cq);
    this.state.cq = (this.state.X & this.state.cq);
    this.state.cq = (this.state.bm ^ this.state.cq);
    this.state.as = (this.state.cq ^ this.state.as);
    // This is as's only assignment. cq becomes aI XOR as and is then masked with NOT aQ into bm.
    // Neither aI nor aQ is assigned before G's update.
    this.state.cq = (this.state.aI ^ this.state.as);
    this.state.bm = (this.state.cq & (this.state.aQ ^ 0xFFFFFFFF));
    this.state.S = (this.state.aO & this.state.as);
    this.state.bE = (this.state.M ^ this.state.as);
    this.state.bN = (this.state.bE ^ this.state.aO);
    this.state.bA = (this.state.aO & (this.state.bE ^ 0xFFFFFFFF));
    this.state.bA = (this.state.M ^ this.state.bA);
    this.state.bV = (this.state.as | this.state.aI);
    this.state.cu = (this.state.aQ | this.state.as);
    // cs is as AND NOT M, and cx (below) is M AND NOT as, so bE, which is M XOR as, equals cs OR
    // cx. With M = 1100 and as = 1010: cs = 0010, cx = 0100 and bE = 0110.
    this.state.cs = (this.state.as & (this.state.M ^ 0xFFFFFFFF));
    this.state.S = (this.state.cs ^ this.state.S);
    this.state.bD = (this.state.aO & this.state.cs);
    this.state.bD = (this.state.as ^ this.state.bD);
    this.state.bH = (this.state.aO & (this.state.cs ^ 0xFFFFFFFF));
    this.state.bH = (this.state.M ^ this.state.bH);
    this.state.bH = (this.state.ac & this.state.bH);
    // as AND NOT cs reduces to as AND M. With as = 1010 and cs = 0010, cv = 1000.
    this.state.cv = (this.state.as & (this.state.cs ^ 0xFFFFFFFF));
    this.state.cw = (this.state.M & this.state.as);
    this.state.cw = (this.state.aO & this.state.cw);
    this.state.cx = (this.state.M & (this.state.as ^ 0xFFFFFFFF));
    this.state.cy = (this.state.aO & (this.state.cx ^ 0xFFFFFFFF));
    this.state.cy = (this.state.bE ^ this.state.cy);
    this.state.cz = (this.state.aO & (this.state.cx ^ 0xFFFFFFFF));
    // as OR cx equals as OR M, because cx holds the M bits outside as. With as = 1010 and cx =
    // 0100, cA = 1110.
    this.state.cA = (this.state.as | this.state.cx);
    this.state.cB = (this.state.aO & this.state.cA);
    this.state.cA = (this.state.aO & this.state.cA);
    this.state.cA = (this.state.cs ^ this.state.cA);
    this.state.cA = (this.state.ac & this.state.cA);
    this.state.cC = (this.state.aO & this.state.cx);
    this.state.cC = (this.state.ac & (this.state.cC ^ 0xFFFFFFFF));
    this.state.cD = (this.state.aO & this.state.cx);
    this.state.cD = (this.state.cx ^ this.state.cD);
    this.state.cD = (this.state.ac & (this.state.cD ^ 0xFFFFFFFF));
    this.state.cE = (this.state.aO & (this.state.cx ^ 0xFFFFFFFF));
    this.state.cE = (this.state.cx ^ this.state.cE);
    this.state.cF = (this.state.aO & this.state.cx);
    this.state.cF = (this.state.bE ^ this.state.cF);
    // bE is reused only after the bN, bA, cy and cF steps have all consumed it as M XOR as.
    this.state.bE = (this.state.aO & this.state.cx);
    this.state.bE = (this.state.cv ^ this.state.bE);
    this.state.cv = (this.state.aO & this.state.as);
    this.state.cv = (this.state.as ^ this.state.cv);
    this.state.cv = (this.state.ac & this.state.cv);
    this.state.cG = (this.state.M | this.state.as);
    this.state.cz = (this.state.cG ^ this.state.cz);
    this.state.cG = (this.state.aO & (this.state.cG ^ 0xFFFFFFFF));
    this.state.cG = (this.state.as ^ this.state.cG);
    this.state.ba = (this.state.ba & this.state.an);
    this.state.ba = (this.state.bx ^ this.state.ba);
    this.state.aK = (this.state.ba ^ this.state.aK);
    this.state.bh = (this.state.aK | this.state.bh);
    this.state.bh = (this.state.bd ^ this.state.bh);
    this.state.ba = (this.state.aK & (this.state.ao ^ 0xFFFFFFFF));
    this.state.bx = (this.state.ba & (this.state.ag ^ 0xFFFFFFFF));
    this.state.bx = (this.state.ba ^ this.state.bx);
    this.state.cH = (this.state.bx | this.state.I);
    this.state.ba = (this.state.ag | this.state.ba);
    this.state.ba = (this.state.aK ^ this.state.ba);
    this.state.ba = (this.state.I & (this.state.ba ^ 0xFFFFFFFF));
    // The bt read here is still aC AND NOT au from the au block, and it is now masked with NOT aK.
    this.state.bt = (this.state.aK & (this.state.bt ^ 0xFFFFFFFF));
    this.state.bt = (this.state.aW ^ this.state.bt);
    this.state.bt = (this.state.I & this.state.bt);
    this.state.aV = (this.state.aK & (this.state.aV ^ 0xFFFFFFFF));
    this.state.aV = (this.state.bd ^ this.state.aV);
    this.state.bt = (this.state.aV ^ this.state.bt);
    this.state.aW = (this.state.aK & (this.state.aC ^ 0xFFFFFFFF));
    this.state.aW = (this.state.bP ^ this.state.aW);
    this.state.aW = (this.state.aW ^ this.state.I);
    this.state.cI = (this.state.ck & (this.state.aK ^ 0xFFFFFFFF));
    this.state.cI = (this.state.bp ^ this.state.cI);
    this.state.ck = (this.state.aK & this.state.ck);
    this.state.ck = (this.state.bK ^ this.state.ck);
    this.state.bR = (this.state.bR & this.state.aK);
    this.state.bR = (this.state.bs ^ this.state.bR);
    this.state.bR = (this.state.I | this.state.bR);
    this.state.bR = (this.state.cI ^ this.state.bR);
    this.state.bp = (this.state.aK & this.state.bp);
    this.state.bp = (this.state.bM ^ this.state.bp);
    this.state.bp = (this.state.bp & (this.state.I ^ 0xFFFFFFFF));
    this.state.bM = (this.state.aK | this.state.I);
    this.state.bM = (this.state.bx ^ this.state.bM);
    this.state.ch = (this.state.ch & this.state.aK);
    this.state.ch = (this.state.I | this.state.ch);
    this.state.ch = (this.state.ck ^ this.state.ch);
    this.state.ch = (this.state.ae | this.state.ch);
    this.state.ch = (this.state.bt ^ this.state.ch);
    // This is ap's only assignment. The earlier bg, be, bv and cj steps read its entry value, and
    // the Z and ah blocks read this new one.
    this.state.ap = (this.state.ch ^ this.state.ap);
    this.state.ch = (this.state.ao & this.state.aK);
    // ch is now ao AND aK. bt, ck, cI and bx each start from the same ch AND NOT ag and then
    // follow separate chains.
    this.state.bt = (this.state.ch & (this.state.ag ^ 0xFFFFFFFF));
    this.state.ck = (this.state.ch & (this.state.ag ^ 0xFFFFFFFF));
    this.state.cI = (this.state.ch & (this.state.ag ^ 0xFFFFFFFF));
    this.state.cI = (this.state.cI & (this.state.I ^ 0xFFFFFFFF));
    this.state.cI = (this.state.bx ^ this.state.cI);
    this.state.bx = (this.state.ch & (this.state.ag ^ 0xFFFFFFFF));
    this.state.bs = (this.state.aK ^ this.state.ao);
    this.state.bt = (this.state.bs ^ this.state.bt);
    this.state.bt = (this.state.I & this.state.bt);
    this.state.cJ = (this.state.bs & (this.state.ag ^ 0xFFFFFFFF));
    this.state.cK = (this.state.bs ^ this.state.ag);
    this.state.ba = (this.state.cK ^ this.state.ba);
    this.state.cK = (this.state.bJ & this.state.aK);
    this.state.cK = (this.state.bK ^ this.state.cK);
    this.state.bJ = (this.state.bJ & this.state.aK);
    this.state.bJ = (this.state.bj ^ this.state.bJ);
    this.state.bJ = (this.state.bJ | this.state.I);
    this.state.bJ = (this.state.cK ^ this.state.bJ);
    this.state.bJ = (this.state.bJ & (this.state.ae ^ 0xFFFFFFFF));
    this.state.cK = (this.state.ao & (this.state.aK ^ 0xFFFFFFFF));
    // cK is ao AND NOT aK, so ao AND NOT cK reduces to ao AND aK. With ao = 0110 and aK = 1100, cK
    // = 0010 and bj = 0100.
    this.state.bj = (this.state.ao & (this.state.cK ^ 0xFFFFFFFF));
    this.state.cm = (this.state.bj ^ this.state.cm);
    this.state.ck = (this.state.bj ^ this.state.ck);
    this.state.bK = (this.state.I & (this.state.ck ^ 0xFFFFFFFF));
    this.state.cj = (this.state.ck ^ this.state.cj);
    this.state.ck = (this.state.ag | this.state.bj);
    this.state.ck = (this.state.bs ^ this.state.ck);
    this.state.bt = (this.state.ck ^ this.state.bt);
    this.state.ck = (this.state.ag | this.state.bj);
    this.state.ck = (this.state.ao ^ this.state.ck);
    this.state.ck = (this.state.I & (this.state.ck ^ 0xFFFFFFFF));
    this.state.ck = (this.state.cm ^ this.state.ck);
    this.state.bj = (this.state.ag | this.state.bj);
    this.state.bj = (this.state.ch ^ this.state.bj);
    this.state.bk = (this.state.bj ^ this.state.bk);
    this.state.ch = (this.state.cK & (this.state.ag ^ 0xFFFFFFFF));
    this.state.ch = (this.state.ao ^ this.state.ch);
    this.state.cm = (this.state.I | this.state.ch);
    this.state.cm = (this.state.ao ^ this.state.cm);
    this.state.ch = (this.state.I & this.state.ch);
    this.state.cL = (this.state.cK ^ this.state.ag);
    this.state.aX = (this.state.cL ^ this.state.aX);
    this.state.cL = (this.state.ag | this.state.cK);
    this.state.cL = (this.state.bs ^ this.state.cL);
    this.state.bs = (this.state.I & this.state.cL);
    this.state.bs = (this.state.Q | this.state.bs);
    this.state.ch = (this.state.cL ^ this.state.ch);
    this.state.bl = (this.state.aK | this.state.bl);
    this.state.bl = (this.state.bP ^ this.state.bl);
    this.state.bl = (this.state.bl & (this.state.I ^ 0xFFFFFFFF));
    this.state.bl = (this.state.aV ^ this.state.bl);
    this.state.bJ = (this.state.bl ^ this.state.bJ);
    // This is F's only assignment. cs on the aH step reads this new F.
    this.state.F = (this.state.bJ ^ this.state.F);
    this.state.bJ = (this.state.ag | this.state.aK);
    this.state.bJ = (this.state.cK ^ this.state.bJ);
    this.state.cK = (this.state.aK | this.state.ao);
    this.state.bx = (this.state.cK ^ this.state.bx);
    this.state.bK = (this.state.bx ^ this.state.bK);
    this.state.cH = (this.state.cK ^ this.state.cH);
    this.state.cJ = (this.state.cK ^ this.state.cJ);
    this.state.cJ = (this.state.I & (this.state.cJ ^ 0xFFFFFFFF));
    this.state.cJ = (this.state.bj ^ this.state.cJ);
    this.state.cK = (this.state.I & (this.state.cK ^ 0xFFFFFFFF));
    this.state.cK = (this.state.bJ ^ this.state.cK);
    this.state.aY = (this.state.aY & this.state.aK);
    this.state.bp = (this.state.aY ^ this.state.bp);
    this.state.bp = (this.state.ae | this.state.bp);
    this.state.bp = (this.state.aW ^ this.state.bp);
    // This is T's only assignment. T's entry value was read only by the very first bC step.
    this.state.T = (this.state.bp ^ this.state.T);
    this.state.bG = (this.state.bG & (this.state.aK ^ 0xFFFFFFFF));
    this.state.bG = (this.state.bd ^ this.state.bG);
    this.state.bG = (this.state.bG & (this.state.I ^ 0xFFFFFFFF));
    this.state.bG = (this.state.bh ^ this.state.bG);
    this.state.bG = (this.state.bG & (this.state.ae ^ 0xFFFFFFFF));
    this.state.bG = (this.state.bR ^ this.state.bG);
    // X's entry value is read here and on the bz step just below. The steps after that reuse X as
    // scratch, starting from aJ AND NOT bR.
    this.state.bG = (this.state.bG ^ this.state.X);
    this.state.bR = (this.state.P & this.state.an);
    // bR is P AND an, so P AND NOT bR reduces to P AND NOT an. With P = 1010 and an = 1100, bR =
    // 1000 and bh = 0010.
    this.state.bh = (this.state.P & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bh = (this.state.aJ & (this.state.bh ^ 0xFFFFFFFF));
    this.state.bh = (this.state.bu ^ this.state.bh);
    this.state.bh = (this.state.H & (this.state.bh ^ 0xFFFFFFFF));
    this.state.bh = (this.state.af & (this.state.bh ^ 0xFFFFFFFF));
    this.state.cc = (this.state.bR ^ this.state.cc);
    this.state.cc = (this.state.H | this.state.cc);
    this.state.cc = (this.state.an ^ this.state.cc);
    this.state.bz = (this.state.cc ^ this.state.bz);
    this.state.bz = (this.state.X & (this.state.bz ^ 0xFFFFFFFF));
    this.state.X = (this.state.aJ & (this.state.bR ^ 0xFFFFFFFF));
    this.state.X = (this.state.H & (this.state.X ^ 0xFFFFFFFF));
    this.state.X = (this.state.bi ^ this.state.X);
    this.state.bh = (this.state.X ^ this.state.bh);
    this.state.bB = (this.state.bh ^ this.state.bB);
    // This is ay's only assignment. bB becomes M AND NOT ay, and the next steps combine it with ai
    // and aG. bh and bi take the same ai AND bB value.
    this.state.ay = (this.state.bB ^ this.state.ay);
    this.state.bB = (this.state.M & (this.state.ay ^ 0xFFFFFFFF));
    this.state.bh = (this.state.ai & this.state.bB);
    this.state.X = (this.state.ai & (this.state.bB ^ 0xFFFFFFFF));
    this.state.X = (this.state.X & (this.state.aG ^ 0xFFFFFFFF));
    this.state.bi = (this.state.ai & this.state.bB);
    this.state.bb = (this.state.bi ^ this.state.bb);
    this.state.cc = (this.state.M & (this.state.bB ^ 0xFFFFFFFF));
    this.state.bu = (this.state.ai & (this.state.cc ^ 0xFFFFFFFF));
    this.state.bf = (this.state.cc ^ this.state.bf);
    this.state.bd = (this.state.aG | this.state.cc);
    this.state.bd = (this.state.cc ^ this.state.bd);
    this.state.bp = (this.state.cc & (this.state.aG ^ 0xFFFFFFFF));
    this.state.cc = (this.state.ai & (this.state.cc ^ 0xFFFFFFFF));
    this.state.aW = (this.state.ai & (this.state.bB ^ 0xFFFFFFFF));
    this.state.bn = (this.state.bB ^ this.state.bn);
    this.state.aY = (this.state.bn & (this.state.aG ^ 0xFFFFFFFF));
    this.state.bJ = (this.state.ay ^ this.state.M);
    this.state.cc = (this.state.bJ ^ this.state.cc);
    this.state.bp = (this.state.cc ^ this.state.bp);
    this.state.cc = (this.state.ai & (this.state.bJ ^ 0xFFFFFFFF));
    this.state.bj = (this.state.ai & this.state.ay);
    this.state.bj = (this.state.bJ ^ this.state.bj);
    this.state.bj = (this.state.bj ^ this.state.aG);
    this.state.bx = (this.state.ay & this.state.M);
    this.state.bl = (this.state.ai & this.state.bx);
    this.state.bu = (this.state.bx ^ this.state.bu);
    this.state.bu = (this.state.bu & (this.state.aG ^ 0xFFFFFFFF));
    this.state.bu = (this.state.bi ^ this.state.bu);
    this.state.bx = (this.state.ai & this.state.bx);
    this.state.bi = (this.state.M | this.state.ay);
    this.state.bh = (this.state.bi ^ this.state.bh);
    this.state.bl = (this.state.bi ^ this.state.bl);
    this.state.bl = (this.state.aG & (this.state.bl ^ 0xFFFFFFFF));
    this.state.bl = (this.state.bn ^ this.state.bl);
    this.state.bn = (this.state.ai & (this.state.bi ^ 0xFFFFFFFF));
    this.state.aV = (this.state.ay & (this.state.M ^ 0xFFFFFFFF));
    this.state.bP = (this.state.ai & this.state.aV);
    this.state.bP = (this.state.bJ ^ this.state.bP);
    this.state.X = (this.state.bP ^ this.state.X);
    this.state.bP = (this.state.ai & this.state.aV);
    this.state.bP = (this.state.bi ^ this.state.bP);
    this.state.bP = (this.state.aG & (this.state.bP ^ 0xFFFFFFFF));
    // aV is ay AND NOT M, so M OR aV equals M OR ay, the same value the earlier bi step computed.
    // With M = 0101 and ay = 0011, aV = 0010 and bi = 0111.
    this.state.bi = (this.state.M | this.state.aV);
    this.state.cc = (this.state.bi ^ this.state.cc);
    this.state.aY = (this.state.cc ^ this.state.aY);
    this.state.bn = (this.state.bi ^ this.state.bn);
    this.state.cc = (this.state.bn & (this.state.aG ^ 0xFFFFFFFF));
    this.state.cc = (this.state.bh ^ this.state.cc);
    this.state.bP = (this.state.bn ^ this.state.bP);
    this.state.aW = (this.state.bi ^ this.state.aW);
    this.state.aW = (this.state.aW & (this.state.aG ^ 0xFFFFFFFF));
    this.state.aW = (this.state.bx ^ this.state.aW);
    this.state.aV = (this.state.ai & (this.state.aV ^ 0xFFFFFFFF));
    this.state.aV = (this.state.bB ^ this.state.aV);
    this.state.cd = (this.state.aV ^ this.state.cd);
    this.state.bR = (this.state.aJ & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bR = (this.state.aT ^ this.state.bR);
    this.state.cl = (this.state.bR ^ this.state.cl);
    this.state.bq = (this.state.cl ^ this.state.bq);
    this.state.bz = (this.state.bq ^ this.state.bz);
    // This is aw's only assignment. The block after it ANDs aw with be, bU, K, co and aE. aZ here
    // is still aE AND K from the K block, and bo is still K AND NOT aE.
    this.state.aw = (this.state.bz ^ this.state.aw);
    this.state.bz = (this.state.aw & this.state.be);
    this.state.bz = (this.state.ag | this.state.bz);
    this.state.bq = (this.state.aw & this.state.be);
    this.state.bq = (this.state.bo ^ this.state.bq);
    this.state.cl = (this.state.aw & (this.state.bU ^ 0xFFFFFFFF));
    this.state.cl = (this.state.cl & (this.state.ag ^ 0xFFFFFFFF));
    this.state.bR = (this.state.aw & this.state.K);
    this.state.bR = (this.state.aE ^ this.state.bR);
    this.state.bR = (this.state.bR & (this.state.ag ^ 0xFFFFFFFF));
    this.state.aT = (this.state.aw & (this.state.aZ ^ 0xFFFFFFFF));
    this.state.aT = (this.state.K ^ this.state.aT);
    this.state.bB = (this.state.aw & this.state.co);
    this.state.bB = (this.state.bB & (this.state.ag ^ 0xFFFFFFFF));
    this.state.bB = (this.state.bq ^ this.state.bB);
    this.state.bB = (this.state.bB | this.state.ao);
    this.state.bq = (this.state.aw & this.state.co);
    this.state.bq = (this.state.bo ^ this.state.bq);
    this.state.bq = (this.state.ag & (this.state.bq ^ 0xFFFFFFFF));
    this.state.aZ = (this.state.aw & (this.state.aZ ^ 0xFFFFFFFF));
    this.state.aZ = (this.state.be ^ this.state.aZ);
    this.state.bx = (this.state.aw & (this.state.co ^ 0xFFFFFFFF));
    this.state.bC = (this.state.aw & (this.state.bC ^ 0xFFFFFFFF));
    this.state.bC = (this.state.K ^ this.state.bC);
    this.state.bC = (this.state.ag | this.state.bC);
    this.state.bC = (this.state.aE ^ this.state.bC);
    this.state.bC = (this.state.bC & (this.state.ao ^ 0xFFFFFFFF));
    this.state.bi = (this.state.aw & this.state.K);
    this.state.bi = (this.state.bU ^ this.state.bi);
    this.state.bn = (this.state.ag & (this.state.bi ^ 0xFFFFFFFF));
    this.state.bi = (this.state.ag & this.state.bi);
    // bo picks up aw here. The bi, bh and bJ steps that follow read this XORed bo, and the earlier
    // bq steps read it before the XOR.
    this.state.bo = (this.state.bo ^ this.state.aw);
    this.state.bi = (this.state.bo ^ this.state.bi);
    this.state.bh = (this.state.bo & (this.state.ag ^ 0xFFFFFFFF));
    this.state.bJ = (this.state.ag | this.state.bo);
    this.state.bJ = (this.state.aT ^ this.state.bJ);
    this.state.aT = (this.state.aw & this.state.bU);
    this.state.cL = (this.state.aT & (this.state.ag ^ 0xFFFFFFFF));
    this.state.cL = (this.state.bx ^ this.state.cL);
    this.state.cL = (this.state.aM | this.state.cL);
    this.state.aT = (this.state.aT & (this.state.ag ^ 0xFFFFFFFF));
    this.state.aT = (this.state.aE ^ this.state.aT);
    this.state.aT = (this.state.aT & (this.state.ao ^ 0xFFFFFFFF));
    this.state.bU = (this.state.aw & this.state.bU);
    this.state.bU = (this.state.be ^ this.state.bU);
    this.state.be = (this.state.bU & (this.state.ag ^ 0xFFFFFFFF));
    this.state.be = (this.state.bo ^ this.state.be);
    this.state.aT = (this.state.be ^ this.state.aT);
    this.state.bz = (this.state.bU ^ this.state.bz);
    this.state.bB = (this.state.bz ^ this.state.bB);
    this.state.cL = (this.state.bB ^ this.state.cL);
    // This is Z's only assignment. cL and bz both become ap AND NOT Z, and bB becomes ap AND Z, so
    // each bit of ap lands in either bB or bz.
    this.state.Z = (this.state.cL ^ this.state.Z);
    this.state.cL = (this.state.ap & (this.state.Z ^ 0xFFFFFFFF));
    this.state.bB = (this.state.ap & this.state.Z);
    this.state.bz = (this.state.ap & (this.state.Z ^ 0xFFFFFFFF));
    this.state.bq = (this.state.bU ^ this.state.bq);
    this.state.bq = (this.state.ao | this.state.bq);
    this.state.bq = (this.state.bi ^ this.state.bq);
    this.state.bi = (this.state.aw & this.state.aE);
    this.state.bi = (this.state.K ^ this.state.bi);
    this.state.bL = (this.state.bi ^ this.state.bL);
    this.state.bC = (this.state.bL ^ this.state.bC);
    this.state.bL = (this.state.co ^ this.state.aw);
    this.state.bn = (this.state.bL ^ this.state.bn);
    this.state.bn = (this.state.bn & (this.state.ao ^ 0xFFFFFFFF));
    this.state.bn = (this.state.cl ^ this.state.bn);
    this.state.bn = (this.state.bn | this.state.aM);
    this.state.bn = (this.state.aT ^ this.state.bn);
    this.state.bn = (this.state.bn ^ this.state.aJ);
    this.state.bR = (this.state.bL ^ this.state.bR);
    this.state.bR = (this.state.bR | this.state.ao);
    this.state.bR = (this.state.bJ ^ this.state.bR);
    this.state.bR = (this.state.bR & (this.state.aM ^ 0xFFFFFFFF));
    this.state.bR = (this.state.bq ^ this.state.bR);
    // This is L's only assignment. The earlier steps read L's entry value, while the bM, bt, cI
    // and bk steps after the ar update read this new value.
    this.state.L = (this.state.bR ^ this.state.L);
    this.state.bR = (this.state.aw & (this.state.K ^ 0xFFFFFFFF));
    this.state.bR = (this.state.co ^ this.state.bR);
    this.state.bh = (this.state.bR ^ this.state.bh);
    this.state.bh = (this.state.bh | this.state.ao);
    this.state.bh = (this.state.aZ ^ this.state.bh);
    this.state.bh = (this.state.bh | this.state.aM);
    this.state.bh = (this.state.bC ^ this.state.bh);
    this.state.az = (this.state.bh ^ this.state.az);
    this.state.bW = (this.state.an & (this.state.bW ^ 0xFFFFFFFF));
    this.state.bW = (this.state.bY ^ this.state.bW);
    // bW's entry value is cleared where an is 1, XORed with bY and folded into aA. aA is masked
    // into cu, aR, aZ and bm after G's update.
    this.state.aA = (this.state.bW ^ this.state.aA);
    this.state.ce = (this.state.cn ^ this.state.ce);
    this.state.aB = (this.state.ce ^ this.state.aB);
    // This is aB's only assignment. ce becomes at XOR aB, so bY on the next step works out to at
    // XOR aB XOR al before it is folded into aR.
    this.state.ce = (this.state.at ^ this.state.aB);
    this.state.cn = (this.state.al & this.state.ce);
    this.state.cn = (this.state.H & this.state.cn);
    this.state.cn = (this.state.br ^ this.state.cn);
    this.state.bW = (this.state.al & this.state.ce);
    this.state.bY = (this.state.ce ^ this.state.al);
    this.state.aR = (this.state.bY ^ this.state.aR);
    this.state.bY = (this.state.H & (this.state.bY ^ 0xFFFFFFFF));
    this.state.bY = (this.state.by ^ this.state.bY);
    this.state.bY = (this.state.bY & (this.state.ad ^ 0xFFFFFFFF));
    this.state.bY = (this.state.aB ^ this.state.bY);
    this.state.bY = (this.state.bY & (this.state.aJ ^ 0xFFFFFFFF));
    this.state.bZ = (this.state.aB ^ this.state.bZ);
    this.state.bh = (this.state.H & (this.state.bZ ^ 0xFFFFFFFF));
    this.state.bh = (this.state.br ^ this.state.bh);
    this.state.bh = (this.state.bh & (this.state.ad ^ 0xFFFFFFFF));
    this.state.bZ = (this.state.H & this.state.bZ);
    this.state.br = (this.state.al & (this.state.aB ^ 0xFFFFFFFF));
    this.state.bC = (this.state.at | this.state.aB);
    this.state.aZ = (this.state.al & (this.state.bC ^ 0xFFFFFFFF));
    this.state.aZ = (this.state.aB ^ this.state.aZ);
    this.state.br = (this.state.bC ^ this.state.br);
    this.state.br = (this.state.H & (this.state.br ^ 0xFFFFFFFF));
    this.state.bC = (this.state.al & (this.state.bC ^ 0xFFFFFFFF));
    this.state.bC = (this.state.ce ^ this.state.bC);
    this.state.bC = (this.state.bC & (this.state.H ^ 0xFFFFFFFF));
    this.state.bR = (this.state.aB & (this.state.at ^ 0xFFFFFFFF));
    // bR is aB AND NOT at, so aB AND NOT bR reduces to aB AND at. With aB = 1100 and at = 1010, bR
    // = 0100 and co = 1000.
    this.state.co = (this.state.aB & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bq = (this.state.al & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bq = (this.state.at ^ this.state.bq);
    this.state.bq = (this.state.H & (this.state.bq ^ 0xFFFFFFFF));
    this.state.bq = (this.state.aZ ^ this.state.bq);
    this.state.bq = (this.state.bq & (this.state.ad ^ 0xFFFFFFFF));
    this.state.aZ = (this.state.al & this.state.bR);
    this.state.aZ = (this.state.bR ^ this.state.aZ);
    this.state.bZ = (this.state.aZ ^ this.state.bZ);
    this.state.bZ = (this.state.ad | this.state.bZ);
    this.state.bF = (this.state.bR ^ this.state.bF);
    this.state.br = (this.state.bF ^ this.state.br);
    this.state.br = (this.state.br & (this.state.ad ^ 0xFFFFFFFF));
    this.state.br = (this.state.cn ^ this.state.br);
    this.state.br = (this.state.br & (this.state.aJ ^ 0xFFFFFFFF));
    this.state.bR = (this.state.al & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bR = (this.state.ce ^ this.state.bR);
    this.state.ce = (this.state.H & (this.state.bR ^ 0xFFFFFFFF));
    this.state.ce = (this.state.by ^ this.state.ce);
    this.state.ce = (this.state.ad & (this.state.ce ^ 0xFFFFFFFF));
    this.state.bR = (this.state.H & this.state.bR);
    this.state.by = (this.state.at & (this.state.aB ^ 0xFFFFFFFF));
    this.state.cn = (this.state.H & this.state.by);
    this.state.cn = (this.state.by ^ this.state.cn);
    this.state.cn = (this.state.cn & (this.state.ad ^ 0xFFFFFFFF));
    // by is at AND NOT aB, so aB OR by equals aB OR at. With aB = 1100 and at = 1010, by = 0010
    // and bF = 1110.
    this.state.bF = (this.state.aB | this.state.by);
    this.state.aZ = (this.state.al & this.state.bF);
    this.state.aZ = (this.state.by ^ this.state.aZ);
    this.state.aZ = (this.state.aZ & (this.state.H ^ 0xFFFFFFFF));
    this.state.aZ = (this.state.ad | this.state.aZ);
    this.state.aZ = (this.state.aR ^ this.state.aZ);
    this.state.br = (this.state.aZ ^ this.state.br);
    // This is Y's only assignment. The next steps fold the new Y into ck, cm, bt, bk, cj, cK and
    // bM, most of them also masked with Q, before they feed ax, ad, av and ar.
    this.state.Y = (this.state.br ^ this.state.Y);
    this.state.ck = (this.state.ck & (this.state.Y ^ 0xFFFFFFFF));
    this.state.ck = (this.state.ba ^ this.state.ck);
    this.state.bs = (this.state.ck ^ this.state.bs);
    this.state.ax = (this.state.bs ^ this.state.ax);
    this.state.cm = (this.state.Y | this.state.cm);
    this.state.cm = (this.state.ch ^ this.state.cm);
    this.state.bt = (this.state.bt & (this.state.Y ^ 0xFFFFFFFF));
    this.state.bt = (this.state.bK ^ this.state.bt);
    this.state.bk = (this.state.Y | this.state.bk);
    this.state.bk = (this.state.aX ^ this.state.bk);
    this.state.cj = (this.state.cj & (this.state.Y ^ 0xFFFFFFFF));
    this.state.cj = (this.state.cJ ^ this.state.cj);
    this.state.cj = (this.state.Q | this.state.cj);
    this.state.cj = (this.state.cm ^ this.state.cj);
    // This is ad's only assignment. All of the ad-masked steps in the aB block read its entry
    // value.
    this.state.ad = (this.state.cj ^ this.state.ad);
    this.state.cK = (this.state.Y | this.state.cK);
    this.state.cK = (this.state.cH ^ this.state.cK);
    this.state.cK = (this.state.cK & (this.state.Q ^ 0xFFFFFFFF));
    this.state.cK = (this.state.bk ^ this.state.cK);
    this.state.av = (this.state.cK ^ this.state.av);
    this.state.bM = (this.state.Y | this.state.bM);
    this.state.bM = (this.state.cI ^ this.state.bM);
    this.state.bM = (this.state.bM & (this.state.Q ^ 0xFFFFFFFF));
    this.state.bM = (this.state.bt ^ this.state.bM);
    this.state.ar = (this.state.bM ^ this.state.ar);
    this.state.bM = (this.state.L & this.state.ar);
    this.state.bt = (this.state.L & this.state.ar);
    // bM, bt and cI all start as the new L AND the new ar. Here ar XOR (L AND ar) leaves ar AND
    // NOT L. With ar = 1100 and L = 1010, the result is 0100.
    this.state.cI = (this.state.L & this.state.ar);
    this.state.cI = (this.state.ar ^ this.state.cI);
    this.state.cK = (this.state.T | this.state.ar);
    this.state.bk = (this.state.ar ^ this.state.L);
    this.state.bk = (this.state.bk ^ this.state.T);
    this.state.cH = (this.state.al & this.state.bF);
    this.state.cH = (this.state.at ^ this.state.cH);
    this.state.bC = (this.state.cH ^ this.state.bC);
    this.state.bZ = (this.state.bC ^ this.state.bZ);
    this.state.bR = (this.state.cH ^ this.state.bR);
    this.state.bq = (this.state.bR ^ this.state.bq);
    this.state.ce = (this.state.bR ^ this.state.ce);
    this.state.bY = (this.state.ce ^ this.state.bY);
    // This is U's only assignment. S here is still the value built from aO, as and cs in the as
    // block, and it is now masked with U and ac.
    this.state.U = (this.state.bY ^ this.state.U);
    this.state.S = (this.state.U & this.state.S);
    this.state.S = (this.state.cs ^ this.state.S);
    this.state.S = (this.state.ac & (this.state.S ^ 0xFFFFFFFF));
    this.state.bD = (this.state.bD | this.state.U);
    this.state.bD = (this.state.cE ^ this.state.bD);
    this.state.cs = (this.state.as | this.state.U);
    this.state.cs = (this.state.cE ^ this.state.cs);
    this.state.cs = (this.state.ac & (this.state.cs ^ 0xFFFFFFFF));
    this.state.cs = (this.state.bD ^ this.state.cs);
    this.state.cs = (this.state.ak & this.state.cs);
    this.state.bD = (this.state.U & (this.state.bE ^ 0xFFFFFFFF));
    this.state.bD = (this.state.cB ^ this.state.bD);
    this.state.cv = (this.state.bD ^ this.state.cv);
    this.state.cv = (this.state.ak & this.state.cv);
    this.state.bD = (this.state.U & (this.state.aU ^ 0xFFFFFFFF));
    this.state.bD = (this.state.bN ^ this.state.bD);
    this.state.aU = (this.state.U & this.state.aU);
    this.state.aU = (this.state.aO ^ this.state.aU);
    this.state.aU = (this.state.ac & this.state.aU);
    this.state.aU = (this.state.bD ^ this.state.aU);
    this.state.bE = (this.state.U & this.state.bE);
    this.state.bE = (this.state.cy ^ this.state.bE);
    this.state.cC = (this.state.bE ^ this.state.cC);
    this.state.cv = (this.state.cC ^ this.state.cv);
    // This is ah's only assignment. The steps that follow pair the new ah with Z, ap and the ax
    // written after the Y update.
    this.state.ah = (this.state.cv ^ this.state.ah);
    this.state.cv = (this.state.ah | this.state.Z);
    this.state.cC = (this.state.ap & (this.state.cv ^ 0xFFFFFFFF));
    this.state.bE = (this.state.ap & (this.state.cv ^ 0xFFFFFFFF));
    this.state.bE = (this.state.Z ^ this.state.bE);
    this.state.cy = (this.state.ap & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bD = (this.state.ap & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bN = (this.state.ah & (this.state.ax ^ 0xFFFFFFFF));
    this.state.cB = (this.state.ap & this.state.ah);
    this.state.bY = (this.state.ah & this.state.Z);
    this.state.cL = (this.state.bY ^ this.state.cL);
    this.state.bY = (this.state.ap & (this.state.ah ^ 0xFFFFFFFF));
    this.state.bY = (this.state.ah ^ this.state.bY);
    this.state.ce = (this.state.bY & (this.state.ax ^ 0xFFFFFFFF));
    this.state.bR = (this.state.Z & (this.state.ah ^ 0xFFFFFFFF));
    this.state.cH = (this.state.ap & (this.state.bR ^ 0xFFFFFFFF));
    this.state.cH = (this.state.cv ^ this.state.cH);
    this.state.cv = (this.state.bR ^ this.state.ap);
    this.state.bR = (this.state.Z & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bR = (this.state.ap & (this.state.bR ^ 0xFFFFFFFF));
    this.state.bC = (this.state.ah ^ this.state.Z);
    this.state.bB = (this.state.bC ^ this.state.bB);
    this.state.bR = (this.state.bC ^ this.state.bR);
    this.state.bC = (this.state.ap & (this.state.bC ^ 0xFFFFFFFF));
    this.state.bC = (this.state.Z ^ this.state.bC);
    this.state.cj = (this.state.ah & (this.state.Z ^ 0xFFFFFFFF));
    this.state.cm = (this.state.ap & this.state.cj);
    this.state.cm = (this.state.ah ^ this.state.cm);
    this.state.cJ = (this.state.Z | this.state.cj);
    this.state.cC = (this.state.cJ ^ this.state.cC);
    this.state.cj = (this.state.ap & this.state.cj);
    this.state.cj = (this.state.Z ^ this.state.cj);
    this.state.bz = (this.state.ah ^ this.state.bz);
    this.state.cE = (this.state.U & (this.state.cE ^ 0xFFFFFFFF));
    this.state.cD = (this.state.cE ^ this.state.cD);
    this.state.cD = (this.state.ak & (this.state.cD ^ 0xFFFFFFFF));
    this.state.cD = (this.state.aU ^ this.state.cD);
    // This is al's only assignment. Its entry value fed the aB block, and nothing later in the
    // call reads the new value.
    this.state.al = (this.state.cD ^ this.state.al);
    this.state.cw = (this.state.U & (this.state.cw ^ 0xFFFFFFFF));
    this.state.cw = (this.state.cG ^ this.state.cw);
    this.state.cA = (this.state.cw ^ this.state.cA);
    this.state.cx = (this.state.U & (this.state.cx ^ 0xFFFFFFFF));
    this.state.cx = (this.state.cF ^ this.state.cx);
    this.state.S = (this.state.cx ^ this.state.S);
    this.state.cs = (this.state.S ^ this.state.cs);
    this.state.aH = (this.state.cs ^ this.state.aH);
    // This is aH's only assignment. cs takes aH AND NOT F, using the new F.
    this.state.cs = (this.state.aH & (this.state.F ^ 0xFFFFFFFF));
    this.state.bA = (this.state.U & this.state.bA);
    this.state.bA = (this.state.cz ^ this.state.bA);
    this.state.bH = (this.state.bA ^ this.state.bH);
    this.state.bH = (this.state.ak & (this.state.bH ^ 0xFFFFFFFF));
    this.state.bH = (this.state.cA ^ this.state.bH);
    this.state.aD = (this.state.bH ^ this.state.aD);
    this.state.bW = (this.state.bF ^ this.state.bW);
    this.state.bW = (this.state.H & this.state.bW);
    this.state.bW = (this.state.co ^ this.state.bW);
    this.state.cn = (this.state.bW ^ this.state.cn);
    this.state.cn = (this.state.aJ | this.state.cn);
    this.state.cn = (this.state.bq ^ this.state.cn);
    // This is G's only assignment. The remaining steps combine the new G with aI, as, O, W, ae,
    // aQ, aA and am, none of which is assigned again after this point.
    this.state.G = (this.state.cn ^ this.state.G);
    this.state.cn = (this.state.aI & (this.state.G ^ 0xFFFFFFFF));
    this.state.bq = (this.state.cn ^ this.state.as);
    this.state.bW = (this.state.cn & (this.state.as ^ 0xFFFFFFFF));
    this.state.bH = (this.state.O ^ this.state.G);
    this.state.cA = (this.state.W | this.state.bH);
    this.state.cb = (this.state.bH ^ this.state.cb);
    this.state.cb = (this.state.ae & this.state.cb);
    this.state.bA = (this.state.bH & (this.state.W ^ 0xFFFFFFFF));
    // bH AND NOT W, XORed with bH, gives bH AND W. With bH = 0110 and W = 0011, the masked value
    // is 0100 and bA = 0010.
    this.state.bA = (this.state.bH ^ this.state.bA);
    this.state.bw = (this.state.bA ^ this.state.bw);
    this.state.bw = (this.state.aQ & (this.state.bw ^ 0xFFFFFFFF));
    this.state.bA = (this.state.bA & this.state.ae);
    this.state.cz = (this.state.bH ^ this.state.W);
    this.state.bV = (this.state.G ^ this.state.bV);
    this.state.bm = (this.state.bV ^ this.state.bm);
    this.state.bV = (this.state.O & this.state.G);
    this.state.bA = (this.state.bV ^ this.state.bA);
    this.state.bA = (this.state.aQ & this.state.bA);
    this.state.S = (this.state.bV ^ this.state.W);
    this.state.S = (this.state.ae | this.state.S);
    this.state.bX = (this.state.bV ^ this.state.bX);
    this.state.cx = (this.state.bX & (this.state.ae ^ 0xFFFFFFFF));
    this.state.cx = (this.state.cx & this.state.aQ);
    this.state.bX = (this.state.ae & (this.state.bX ^ 0xFFFFFFFF));
    this.state.cF = (this.state.G & (this.state.bV ^ 0xFFFFFFFF));
    this.state.cw = (this.state.bV & (this.state.W ^ 0xFFFFFFFF));
    this.state.cw = (this.state.O ^ this.state.cw);
    this.state.cG = (this.state.as | this.state.G);
    this.state.cG = (this.state.cn ^ this.state.cG);
    this.state.cG = (this.state.aQ & (this.state.cG ^ 0xFFFFFFFF));
    this.state.cD = (this.state.G | this.state.aI);
    this.state.aU = (this.state.as | this.state.cD);
    this.state.aU = (this.state.aI ^ this.state.aU);
    this.state.cE = (this.state.cD & (this.state.as ^ 0xFFFFFFFF));
    this.state.cE = (this.state.cn ^ this.state.cE);
    this.state.bW = (this.state.cD ^ this.state.bW);
    this.state.cn = (this.state.cD & (this.state.as ^ 0xFFFFFFFF));
    this.state.cJ = (this.state.cD & (this.state.aI ^ 0xFFFFFFFF));
    this.state.aX = (this.state.aQ | this.state.cJ);
    this.state.bK = (this.state.as | this.state.cJ);
    this.state.bK = (this.state.aQ & (this.state.bK ^ 0xFFFFFFFF));
    this.state.ch = (this.state.G & (this.state.as ^ 0xFFFFFFFF));
    this.state.bK = (this.state.ch ^ this.state.bK);
    this.state.bs = (this.state.G & (this.state.aI ^ 0xFFFFFFFF));
    this.state.ck = (this.state.bs & (this.state.as ^ 0xFFFFFFFF));
    this.state.ck = (this.state.cJ ^ this.state.ck);
    this.state.ba = (this.state.aQ | this.state.ck);
    this.state.cu = (this.state.ck ^ this.state.cu);
    this.state.cu = (this.state.cu & (this.state.aA ^ 0xFFFFFFFF));
    this.state.ck = (this.state.bs & (this.state.as ^ 0xFFFFFFFF));
    this.state.br = (this.state.W | this.state.G);
    this.state.aZ = (this.state.as | this.state.G);
    this.state.aR = (this.state.aZ & (this.state.aQ ^ 0xFFFFFFFF));
    this.state.aR = (this.state.ch ^ this.state.aR);
    this.state.aR = (this.state.aA | this.state.aR);
    this.state.aZ = (this.state.aQ | this.state.aZ);
    this.state.aZ = (this.state.bW ^ this.state.aZ);
    this.state.aZ = (this.state.aA | this.state.aZ);
    this.state.aZ = (this.state.bm ^ this.state.aZ);
    this.state.bm = (this.state.G & (this.state.O ^ 0xFFFFFFFF));
    this.state.cA = (this.state.bm ^ this.state.cA);
    this.state.cA = (this.state.ae & (this.state.cA ^ 0xFFFFFFFF));
    this.state.bW = (this.state.G & (this.state.W ^ 0xFFFFFFFF));
    this.state.bW = (this.state.bm ^ this.state.bW);
    this.state.bW = (this.state.bW & this.state.ae);
    this.state.bW = (this.state.bV ^ this.state.bW);
    this.state.bA = (this.state.bW ^ this.state.bA);
    // am is still its entry value, as it is for the whole call, since nothing in apply assigns it.
    this.state.bA = (this.state.am & (this.state.bA ^ 0xFFFFFFFF));
    this.state.bm = (this.state.G & (this.state.as ^ 0xFFFFFFFF));
    this.state.bm = (this.state.cJ ^ this.state.bm);
    this.state.bm = (this.state.aQ | this.state.bm);
    this.state.bm = (this.state.aU ^ this.state.bm);
    this.state.bm = (this.state.bm & (this.state.aA ^ 0xFFFFFFFF));
    this.state.aU = (this.state.W | this.state.G);
    this.state.cJ = (this.state.W | this.state.G);
    this.state.cJ = (this.state.bH ^ this.state.cJ);
    this.state.cA = (this.state.cJ ^ this.state.cA);
    this.state.cA = (this.state.cA & (this.state.aQ ^ 0xFFFFFFFF));
    this.state.cA = (this.state.bW ^ this.state.cA);
    this.state.cA = (this.state.am & (this.state.cA ^ 0xFFFFFFFF));
    this.state.S = (this.state.cJ ^ this.state.S);
    this.state.S = (this.state.S ^ this.state.aQ);
    this.state.cJ = (this.state.G & (this.state.W ^ 0xFFFFFFFF));
    this.state.bW = (this.state.O | this.state.G);
    this.state.br = (this.state.bW ^ this.state.br);
    this.state.br = (this.state.br & (this.state.ae ^ 0xFFFFFFFF));
    this.state.br = (this.state.bV ^ this.state.br);
    this.state.br = (this.state.aQ & (this.state.br ^ 0xFFFFFFFF));
    // bW is O OR G, so bW AND NOT G reduces to O AND NOT G. With O = 1100 and G = 1010, bW = 1110
    // and bV = 0100.
    this.state.bV = (this.state.bW & (this.state.G ^ 0xFFFFFFFF));
  }
}
