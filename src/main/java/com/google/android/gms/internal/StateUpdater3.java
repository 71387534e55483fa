/*
 * Runs one fixed network of bitwise AND, OR, XOR and NOT steps over the numbered words of the
 * CipherState object given at construction, rewriting many of those words in place. StateUpdater3
 * keeps only that reference, so each apply call starts from whatever the shared object holds
 * and leaves its results there for any other holder of the same object. Step order matters: many
 * words serve as scratch, are overwritten several times, and each later step reads whatever the
 * steps before it left. Some words take a new term XOR-ed into their own value, so the value a
 * word held when the call began (its entering value) reaches the result.
 */
package com.google.android.gms.internal;

/**
 * Implements BlockTransform through apply alone and has no state besides the shared reference,
 * so two instances built over the same CipherState act on one set of words.
 */
final class StateUpdater3 implements BlockTransform {
    /**
     * Final reference to the object whose words are rewritten; the reference never changes, but
     * the object it points to changes on every apply call.
     */
    final CipherState state;

    /**
     * Stores the given object as is, with no null check; a null argument only fails at the first
     * dereference inside apply, with a NullPointerException.
     */
    StateUpdater3(CipherState cipherState) {
        this.state = cipherState;
    }

    // Mixes the shared state words in place with AND, OR, XOR and NOT; the byte arrays are not read.
    @Override
    public void apply(byte[] input, byte[] output) {
        // Throughout, x ^ -1 flips every bit, since -1 has all bits set, so a & (b ^ -1) keeps the
        // bits of a that are clear in b; with a = 0b1100 and b = 0b1010 it gives 0b0100. The
        // word193 written here is read once, by the next step, and then overwritten, so the pair
        // amounts to XOR-ing word193 and word79 into word61.
        this.state.word193 = this.state.word193 ^ this.state.word79;
        this.state.word61 = this.state.word61 ^ this.state.word193;
        // This step and the next store the same product, 61 AND 77, in two words, and the two
        // steps after store one AND-NOT pair twice. Each copy later gets a different XOR term, so
        // no copy can be replaced by its twin.
        this.state.word193 = this.state.word61 & this.state.word77;
        this.state.word98 = this.state.word61 & this.state.word77;
        this.state.word132 = this.state.word61 & (this.state.word77 ^ -1);
        this.state.word162 = this.state.word61 & (this.state.word77 ^ -1);
        // word146 and word127 are read here with their entering values, since both are rewritten
        // only near the end of the method; moving either rewrite above this step would change this
        // product.
        this.state.word142 = this.state.word127 & this.state.word146;
        // word135 is scratch through this chain: each step folds in one more word, the finished
        // value is XOR-ed into word57, and word135 is then reused for an unrelated product.
        this.state.word135 = this.state.word142 & this.state.word165;
        this.state.word135 = this.state.word133 ^ this.state.word135;
        this.state.word135 = this.state.word135 & (this.state.word40 ^ -1);
        this.state.word135 = this.state.word147 ^ this.state.word135;
        this.state.word135 = this.state.word94 | this.state.word135;
        this.state.word135 = this.state.word79 ^ this.state.word135;
        // word57 keeps its entering value as an input. The steps below derive a family of AND, OR
        // and AND-NOT combinations of word57 and word35 that much later steps read.
        this.state.word57 = this.state.word135 ^ this.state.word57;
        this.state.word135 = this.state.word57 & this.state.word35;
        // word79 has already been read by the first step and by the chain above, so overwriting it
        // here does not affect those reads; every later read of word79 sees 57 XOR 35 or a value
        // built from it.
        this.state.word79 = this.state.word57 ^ this.state.word35;
        this.state.word147 = this.state.word65 | this.state.word79;
        this.state.word133 = this.state.word35 | this.state.word57;
        this.state.word156 = this.state.word57 & (this.state.word35 ^ -1);
        // 35 OR (57 AND NOT 35) reduces to 35 OR 57, the value word133 just received; with 35 =
        // 0b1100 and 57 = 0b1010, word156 is 0b0010 and both word133 and word174 are 0b1110.
        this.state.word174 = this.state.word35 | this.state.word156;
        this.state.word111 = this.state.word35 & (this.state.word57 ^ -1);
        this.state.word192 = this.state.word65 | this.state.word111;
        // 35 AND NOT (35 AND NOT 57) keeps the bits set in both words, the same value word135
        // holds; with the sample values above, word111 is 0b0100 and word89 is 0b1000.
        this.state.word89 = this.state.word35 & (this.state.word111 ^ -1);
        this.state.word157 = this.state.word65 | this.state.word89;
        // word142 still holds 127 AND 146 here. It feeds three chained accumulators, word177,
        // word179 and word137, before the next step narrows it by NOT word120.
        this.state.word177 = this.state.word142 ^ this.state.word177;
        this.state.word179 = this.state.word177 ^ this.state.word179;
        this.state.word137 = this.state.word179 ^ this.state.word137;
        this.state.word142 = this.state.word142 & (this.state.word120 ^ -1);
        this.state.word142 = this.state.word42 ^ this.state.word142;
        // The narrowed word142 masks word165, and the result passes through word42 into the XOR
        // chain word128, word95, word43. word188 is read here with its entering value before it is
        // reused as scratch.
        this.state.word42 = this.state.word165 & (this.state.word142 ^ -1);
        this.state.word42 = this.state.word188 ^ this.state.word42;
        this.state.word128 = this.state.word42 ^ this.state.word128;
        this.state.word95 = this.state.word128 ^ this.state.word95;
        this.state.word43 = this.state.word95 ^ this.state.word43;
        // word142 is combined with word182, ORed with word94 and XOR-ed with the new word137, then
        // folded into word71. word94 still has its entering value here, since it is updated much
        // further down.
        this.state.word182 = this.state.word142 ^ this.state.word182;
        this.state.word182 = this.state.word94 | this.state.word182;
        this.state.word182 = this.state.word137 ^ this.state.word182;
        this.state.word71 = this.state.word182 ^ this.state.word71;
        // Four masks of word166 by word71 follow, each form written into two words. The copies get
        // different follow-up terms later (word182 and word137 with word58 and word198, word142
        // and word95 with word140 and word198), so they must stay separate.
        this.state.word182 = this.state.word166 & this.state.word71;
        this.state.word137 = this.state.word166 & this.state.word71;
        this.state.word142 = this.state.word166 & (this.state.word71 ^ -1);
        this.state.word95 = this.state.word166 & (this.state.word71 ^ -1);
        // Starts a separate chain: word104 is XOR-ed into word184 and that into word58, reading
        // the entering values of both words before they become scratch.
        this.state.word184 = this.state.word104 ^ this.state.word184;
        this.state.word58 = this.state.word184 ^ this.state.word58;
        // Together with the next step this leaves word37 as 37 AND NOT 75: with 37 = 0b1100 and 75
        // = 0b1010 the OR is 0b1110 and XOR with 75 gives 0b0100.
        this.state.word37 = this.state.word37 | this.state.word75;
        this.state.word37 = this.state.word75 ^ this.state.word37;
        // word119 and word183 accumulate word37 in turn; word183 is then masked by NOT word67,
        // which still has its entering value because it is rewritten later, and XOR-ed with word58
        // before reaching word54.
        this.state.word119 = this.state.word37 ^ this.state.word119;
        this.state.word183 = this.state.word119 ^ this.state.word183;
        this.state.word183 = this.state.word183 & (this.state.word67 ^ -1);
        this.state.word183 = this.state.word58 ^ this.state.word183;
        // word54 is updated from its own value and becomes the pivot of the next block: most
        // following steps AND word54, or its complement, with another word and then XOR in a
        // second word.
        this.state.word54 = this.state.word183 ^ this.state.word54;
        this.state.word183 = this.state.word54 & this.state.word145;
        this.state.word183 = this.state.word62 ^ this.state.word183;
        // 92 XOR (54 AND 92) equals 92 AND NOT 54. It is masked by NOT word38, XOR-ed with word134
        // and ORed with word46, and the chain is finished a few steps down by XOR with word184.
        this.state.word58 = this.state.word54 & this.state.word92;
        this.state.word58 = this.state.word92 ^ this.state.word58;
        this.state.word58 = this.state.word58 & (this.state.word38 ^ -1);
        this.state.word58 = this.state.word134 ^ this.state.word58;
        this.state.word58 = this.state.word46 | this.state.word58;
        this.state.word119 = this.state.word54 & this.state.word134;
        this.state.word119 = this.state.word195 ^ this.state.word119;
        // Same pattern with word140: 140 XOR (54 AND 140) leaves 140 AND NOT 54, and word38 is
        // XOR-ed in before the result is merged into word58.
        this.state.word184 = this.state.word54 & this.state.word140;
        this.state.word184 = this.state.word140 ^ this.state.word184;
        this.state.word184 = this.state.word184 ^ this.state.word38;
        this.state.word58 = this.state.word184 ^ this.state.word58;
        // From here word184 is scratch: it is rebuilt several times from word54 ANDed with the
        // complement of different words, and each version is read before the next overwrite.
        this.state.word184 = this.state.word54 & (this.state.word134 ^ -1);
        this.state.word184 = this.state.word103 ^ this.state.word184;
        this.state.word184 = this.state.word184 ^ this.state.word38;
        this.state.word170 = this.state.word184 ^ this.state.word170;
        this.state.word184 = this.state.word54 & (this.state.word62 ^ -1);
        this.state.word184 = this.state.word134 ^ this.state.word184;
        this.state.word104 = this.state.word54 & (this.state.word92 ^ -1);
        this.state.word104 = this.state.word195 ^ this.state.word104;
        // word128 is built from word54 and word103 and, through word38 and word145, folded into
        // the accumulator word168, which is then ORed with word70; word70 still has its entering
        // value because it is updated only later.
        this.state.word128 = this.state.word54 & (this.state.word103 ^ -1);
        this.state.word128 = this.state.word59 ^ this.state.word128;
        this.state.word128 = this.state.word38 & this.state.word128;
        this.state.word128 = this.state.word145 ^ this.state.word128;
        this.state.word168 = this.state.word128 ^ this.state.word168;
        this.state.word168 = this.state.word168 | this.state.word70;
        // word128 is rebuilt for a second use; this value reaches word112, which is masked by NOT
        // word70 and XOR-ed with word170 before being folded into word153.
        this.state.word128 = this.state.word54 & this.state.word92;
        this.state.word128 = this.state.word103 ^ this.state.word128;
        this.state.word128 = this.state.word128 & (this.state.word38 ^ -1);
        this.state.word128 = this.state.word119 ^ this.state.word128;
        this.state.word112 = this.state.word128 ^ this.state.word112;
        this.state.word112 = this.state.word112 & (this.state.word70 ^ -1);
        this.state.word112 = this.state.word170 ^ this.state.word112;
        // word153 becomes the next pivot. The steps that follow form AND, OR, XOR and AND-NOT
        // combinations of it with word87, word139, word49 and word51, and several words get the
        // same expression so that each can later take its own extra terms.
        this.state.word153 = this.state.word112 ^ this.state.word153;
        this.state.word112 = this.state.word87 & (this.state.word153 ^ -1);
        this.state.word170 = this.state.word139 & (this.state.word153 ^ -1);
        // word128 and word119 start equal here; word119 then takes word42 and word128 takes
        // word131, so they differ within a few steps.
        this.state.word128 = this.state.word87 & this.state.word170;
        this.state.word119 = this.state.word87 & this.state.word170;
        this.state.word103 = this.state.word49 & (this.state.word153 ^ -1);
        this.state.word145 = this.state.word153 & (this.state.word139 ^ -1);
        this.state.word151 = this.state.word145 ^ this.state.word151;
        this.state.word145 = this.state.word87 & this.state.word145;
        this.state.word145 = this.state.word139 ^ this.state.word145;
        this.state.word59 = this.state.word153 & this.state.word51;
        // word42 is reused as 153 XOR 139 and is the base for word188, word179, word119, word177,
        // word149 and word170 below. It is overwritten with 153 AND 49 once those steps have read
        // it.
        this.state.word42 = this.state.word153 ^ this.state.word139;
        this.state.word188 = this.state.word42 ^ this.state.word87;
        this.state.word179 = this.state.word87 & this.state.word42;
        this.state.word179 = this.state.word153 ^ this.state.word179;
        this.state.word119 = this.state.word42 ^ this.state.word119;
        this.state.word177 = this.state.word87 & this.state.word42;
        this.state.word177 = this.state.word42 ^ this.state.word177;
        this.state.word149 = this.state.word87 & (this.state.word42 ^ -1);
        this.state.word148 = this.state.word87 & this.state.word153;
        this.state.word148 = this.state.word170 ^ this.state.word148;
        this.state.word170 = this.state.word87 & this.state.word153;
        this.state.word170 = this.state.word42 ^ this.state.word170;
        this.state.word131 = this.state.word139 | this.state.word153;
        this.state.word149 = this.state.word131 ^ this.state.word149;
        this.state.word128 = this.state.word131 ^ this.state.word128;
        // word131 is 139 OR 153, so word131 AND NOT word139 is 153 AND NOT 139. That value is
        // inverted within word87 and XOR-ed with word42.
        this.state.word105 = this.state.word131 & (this.state.word139 ^ -1);
        this.state.word105 = this.state.word87 & (this.state.word105 ^ -1);
        this.state.word105 = this.state.word42 ^ this.state.word105;
        this.state.word42 = this.state.word153 & this.state.word49;
        this.state.word125 = this.state.word87 & this.state.word153;
        // word97 is 153 AND 139; word118, word159, word126 and word56 are built from it, and
        // word97 is reused much later for unrelated values.
        this.state.word97 = this.state.word153 & this.state.word139;
        this.state.word118 = this.state.word87 & (this.state.word97 ^ -1);
        // 97 XOR (87 AND NOT 97) reduces to 97 OR 87; with 97 = 0b1000 and 87 = 0b0110 the AND-NOT
        // gives 0b0110 and the XOR 0b1110.
        this.state.word118 = this.state.word97 ^ this.state.word118;
        this.state.word159 = this.state.word139 & (this.state.word97 ^ -1);
        this.state.word112 = this.state.word159 ^ this.state.word112;
        this.state.word126 = this.state.word87 & this.state.word97;
        this.state.word56 = this.state.word87 & this.state.word97;
        this.state.word56 = this.state.word153 ^ this.state.word56;
        // Back to the word54 family: word107 is 134 XOR (54 AND NOT 140), and word195 takes word54
        // into its own value. Both feed the word100, word183 and word195 chain that ends in
        // word85.
        this.state.word107 = this.state.word54 & (this.state.word140 ^ -1);
        this.state.word107 = this.state.word134 ^ this.state.word107;
        this.state.word195 = this.state.word195 ^ this.state.word54;
        // The same 195 OR 38 is computed twice, once XOR-ed with word183 into word100 and once
        // with word107 into word183; each copy then follows its own path.
        this.state.word100 = this.state.word195 | this.state.word38;
        this.state.word100 = this.state.word183 ^ this.state.word100;
        this.state.word183 = this.state.word195 | this.state.word38;
        this.state.word183 = this.state.word107 ^ this.state.word183;
        this.state.word183 = this.state.word46 | this.state.word183;
        // word195 is narrowed by NOT word38, XOR-ed with the word104 built from word54 and word92,
        // ORed with word46 and XOR-ed with word100.
        this.state.word195 = this.state.word195 & (this.state.word38 ^ -1);
        this.state.word195 = this.state.word104 ^ this.state.word195;
        this.state.word195 = this.state.word46 | this.state.word195;
        this.state.word195 = this.state.word100 ^ this.state.word195;
        // word100 drops its previous value: 54 AND NOT 134 is XOR-ed with word140, masked by NOT
        // word38 and combined with the word184 kept from the word54 block.
        this.state.word100 = this.state.word54 & (this.state.word134 ^ -1);
        this.state.word100 = this.state.word140 ^ this.state.word100;
        this.state.word100 = this.state.word100 & (this.state.word38 ^ -1);
        this.state.word100 = this.state.word184 ^ this.state.word100;
        this.state.word183 = this.state.word100 ^ this.state.word183;
        // Masking by NOT word70 and XOR with word195 complete the value folded into the
        // accumulator word85, which later steps combine with word61 and word77.
        this.state.word183 = this.state.word183 & (this.state.word70 ^ -1);
        this.state.word183 = this.state.word195 ^ this.state.word183;
        this.state.word85 = this.state.word183 ^ this.state.word85;
        // word183 and word195 are overwritten right after word85 changes, so they see its new
        // value and not its entering value.
        this.state.word183 = this.state.word85 | this.state.word61;
        this.state.word195 = this.state.word85 & (this.state.word77 ^ -1);
        // 54 AND NOT 134 AND NOT 38 is XOR-ed with word104 into word172, then into word168 and the
        // accumulator word81. With 54 = 0b1111, 134 = 0b0011 and 38 = 0b0101 the masked value is
        // 0b1000 before the XOR.
        this.state.word100 = this.state.word54 & (this.state.word134 ^ -1);
        this.state.word100 = this.state.word100 & (this.state.word38 ^ -1);
        this.state.word100 = this.state.word104 ^ this.state.word100;
        this.state.word172 = this.state.word100 ^ this.state.word172;
        this.state.word168 = this.state.word172 ^ this.state.word168;
        this.state.word81 = this.state.word168 ^ this.state.word81;
        // word81 is the pivot of the next block, combined with the word57 and word35 family from
        // the start and with word65; word168 is overwritten here after its value has been folded
        // into word81.
        this.state.word168 = this.state.word81 | this.state.word57;
        this.state.word168 = this.state.word174 ^ this.state.word168;
        // These two steps split one value by word65: word172 keeps the bits of word65 that are
        // clear in word168, and word168 keeps its own bits clear in word65. With word168 = 0b1100
        // and word65 = 0b1010 they become 0b0010 and 0b0100.
        this.state.word172 = this.state.word65 & (this.state.word168 ^ -1);
        this.state.word168 = this.state.word168 & (this.state.word65 ^ -1);
        this.state.word100 = this.state.word156 & (this.state.word81 ^ -1);
        this.state.word100 = this.state.word135 ^ this.state.word100;
        this.state.word100 = this.state.word100 & (this.state.word65 ^ -1);
        this.state.word100 = this.state.word81 ^ this.state.word100;
        this.state.word104 = this.state.word81 | this.state.word133;
        this.state.word104 = this.state.word89 ^ this.state.word104;
        this.state.word104 = this.state.word104 & this.state.word65;
        // 35 XOR (35 AND NOT 81) equals 35 AND 81. It is XOR-ed into word147, which still holds 65
        // OR (57 XOR 35) from near the start.
        this.state.word184 = this.state.word35 & (this.state.word81 ^ -1);
        this.state.word184 = this.state.word35 ^ this.state.word184;
        this.state.word147 = this.state.word184 ^ this.state.word147;
        // The same 35 AND NOT 81 is formed again, this time XOR-ed with word79 (57 XOR 35) and fed
        // to both word157 and word104.
        this.state.word184 = this.state.word35 & (this.state.word81 ^ -1);
        this.state.word184 = this.state.word79 ^ this.state.word184;
        this.state.word157 = this.state.word184 ^ this.state.word157;
        this.state.word104 = this.state.word184 ^ this.state.word104;
        // word184, word140 and word107 are each word81 ORed with an earlier word (word79, word89,
        // word156) and then XOR-ed with another; only word184 is also masked by NOT word65.
        this.state.word184 = this.state.word81 | this.state.word79;
        this.state.word184 = this.state.word133 ^ this.state.word184;
        this.state.word184 = this.state.word184 & (this.state.word65 ^ -1);
        this.state.word140 = this.state.word81 | this.state.word89;
        this.state.word140 = this.state.word79 ^ this.state.word140;
        this.state.word107 = this.state.word81 | this.state.word156;
        this.state.word107 = this.state.word79 ^ this.state.word107;
        // word108, word194 and word89 each mask or OR with word81, XOR in an earlier word, and
        // then AND with word65 or with its complement.
        this.state.word108 = this.state.word156 & (this.state.word81 ^ -1);
        this.state.word108 = this.state.word57 ^ this.state.word108;
        this.state.word108 = this.state.word108 & this.state.word65;
        this.state.word194 = this.state.word174 & (this.state.word81 ^ -1);
        this.state.word194 = this.state.word135 ^ this.state.word194;
        this.state.word194 = this.state.word194 & (this.state.word65 ^ -1);
        // word89 is rewritten in place: 81 OR 89, XOR 57, feeds word172, and the same value masked
        // by NOT word65 is then XOR-ed with word81.
        this.state.word89 = this.state.word81 | this.state.word89;
        this.state.word89 = this.state.word57 ^ this.state.word89;
        this.state.word172 = this.state.word89 ^ this.state.word172;
        this.state.word89 = this.state.word89 & (this.state.word65 ^ -1);
        this.state.word89 = this.state.word81 ^ this.state.word89;
        // word143 and word135 are the AND and the OR of one value with word65; word135 then takes
        // word140 XOR-ed in.
        this.state.word135 = this.state.word81 | this.state.word156;
        this.state.word135 = this.state.word57 ^ this.state.word135;
        this.state.word143 = this.state.word65 & this.state.word135;
        this.state.word135 = this.state.word65 | this.state.word135;
        this.state.word135 = this.state.word140 ^ this.state.word135;
        // word81 OR word133, XOR word156, goes into word184 and word143; word156 itself is
        // narrowed by NOT word81 only after that read.
        this.state.word133 = this.state.word81 | this.state.word133;
        this.state.word133 = this.state.word156 ^ this.state.word133;
        this.state.word184 = this.state.word133 ^ this.state.word184;
        this.state.word143 = this.state.word133 ^ this.state.word143;
        this.state.word156 = this.state.word156 & (this.state.word81 ^ -1);
        this.state.word194 = this.state.word156 ^ this.state.word194;
        this.state.word192 = this.state.word156 ^ this.state.word192;
        // word79 is updated from itself: bits set in word81 are cleared, word174 is XOR-ed in,
        // bits set in word65 are cleared and word111 is XOR-ed in. word111 is narrowed only
        // afterwards and then folded into word168.
        this.state.word79 = this.state.word79 & (this.state.word81 ^ -1);
        this.state.word79 = this.state.word174 ^ this.state.word79;
        this.state.word79 = this.state.word79 & (this.state.word65 ^ -1);
        this.state.word79 = this.state.word111 ^ this.state.word79;
        this.state.word111 = this.state.word111 & (this.state.word81 ^ -1);
        this.state.word168 = this.state.word111 ^ this.state.word168;
        // word134 is overwritten with 54 AND 134 AND NOT 38 and folded into the accumulator
        // word175, then ORed with word70 and XOR-ed with word58 before reaching word63.
        this.state.word134 = this.state.word54 & this.state.word134;
        this.state.word134 = this.state.word134 & (this.state.word38 ^ -1);
        this.state.word175 = this.state.word134 ^ this.state.word175;
        this.state.word175 = this.state.word70 | this.state.word175;
        this.state.word175 = this.state.word58 ^ this.state.word175;
        // word63 accumulates here and, with word71, word166 and word180, is the pivot of the long
        // block that follows.
        this.state.word63 = this.state.word175 ^ this.state.word63;
        this.state.word175 = this.state.word47 & this.state.word63;
        this.state.word58 = this.state.word63 & (this.state.word71 ^ -1);
        this.state.word134 = this.state.word166 & this.state.word58;
        // word182 becomes 58 XOR 182, where word182 still holds 166 AND 71 and word58 holds 63 AND
        // NOT 71. word111 and word174 then receive the same 180 AND 182.
        this.state.word182 = this.state.word58 ^ this.state.word182;
        this.state.word111 = this.state.word180 & this.state.word182;
        this.state.word174 = this.state.word182 & this.state.word180;
        this.state.word156 = this.state.word180 & (this.state.word182 ^ -1);
        // 182 XOR (180 AND NOT 182) reduces to 182 OR 180; with 182 = 0b0011 and 180 = 0b0101 the
        // AND-NOT gives 0b0100 and the XOR 0b0111.
        this.state.word156 = this.state.word182 ^ this.state.word156;
        // word58 is narrowed to 166 AND 58, the value word134 received a few steps earlier; the
        // two later take different XOR terms.
        this.state.word58 = this.state.word166 & this.state.word58;
        this.state.word133 = this.state.word47 & (this.state.word63 ^ -1);
        this.state.word133 = this.state.word133 & this.state.word39;
        // word140 is 63 OR 71, and word142 takes it XOR-ed with the 166 AND NOT 71 stored earlier;
        // word124, word121 and word142 then split that result by word180.
        this.state.word140 = this.state.word63 | this.state.word71;
        this.state.word142 = this.state.word140 ^ this.state.word142;
        this.state.word124 = this.state.word142 & this.state.word180;
        this.state.word121 = this.state.word180 & (this.state.word142 ^ -1);
        this.state.word121 = this.state.word182 ^ this.state.word121;
        this.state.word142 = this.state.word142 & (this.state.word180 ^ -1);
        // word182 is reused for (180 AND NOT 140) XOR (166 AND 140), and word181 gets (140 XOR
        // 166) AND NOT 180.
        this.state.word182 = this.state.word180 & (this.state.word140 ^ -1);
        this.state.word181 = this.state.word166 & this.state.word140;
        this.state.word182 = this.state.word181 ^ this.state.word182;
        this.state.word181 = this.state.word140 ^ this.state.word166;
        this.state.word181 = this.state.word181 & (this.state.word180 ^ -1);
        this.state.word123 = this.state.word166 & (this.state.word140 ^ -1);
        this.state.word123 = this.state.word71 ^ this.state.word123;
        this.state.word174 = this.state.word123 ^ this.state.word174;
        // word123 is rewritten as 140 AND NOT 71 and XOR-ed with word166 into word32, which is
        // then split into AND-NOT and AND halves with word180.
        this.state.word123 = this.state.word140 & (this.state.word71 ^ -1);
        this.state.word32 = this.state.word123 ^ this.state.word166;
        this.state.word109 = this.state.word180 & (this.state.word32 ^ -1);
        this.state.word32 = this.state.word180 & this.state.word32;
        // word134 takes word123 and is folded into word142 and into the accumulator word44.
        this.state.word134 = this.state.word123 ^ this.state.word134;
        this.state.word142 = this.state.word134 ^ this.state.word142;
        this.state.word44 = this.state.word134 ^ this.state.word44;
        // 63 XOR (47 AND NOT 63) equals 47 OR 63, and word123 then keeps the bits of word39
        // outside that OR.
        this.state.word123 = this.state.word47 & (this.state.word63 ^ -1);
        this.state.word123 = this.state.word63 ^ this.state.word123;
        this.state.word123 = this.state.word39 & (this.state.word123 ^ -1);
        this.state.word117 = this.state.word47 & this.state.word63;
        // word197, word198 and word199, like word200, word201 and word202 further down, are
        // written before any read in this method, so their entering values have no effect. word198
        // is 63 XOR 71 and is the base for the next several steps.
        this.state.word197 = this.state.word71 & this.state.word63;
        this.state.word197 = this.state.word166 & this.state.word197;
        this.state.word198 = this.state.word63 ^ this.state.word71;
        this.state.word199 = this.state.word166 & (this.state.word198 ^ -1);
        this.state.word95 = this.state.word198 ^ this.state.word95;
        this.state.word95 = this.state.word95 ^ this.state.word180;
        // word137 becomes 198 XOR 137, its old term being the 166 AND 71 stored earlier; this
        // feeds word111 before word137 is rebuilt twice more.
        this.state.word137 = this.state.word198 ^ this.state.word137;
        this.state.word111 = this.state.word137 ^ this.state.word111;
        this.state.word137 = this.state.word166 & (this.state.word198 ^ -1);
        this.state.word137 = this.state.word140 ^ this.state.word137;
        this.state.word137 = this.state.word180 & this.state.word137;
        // 198 XOR (166 AND NOT 198) is 198 OR 166, which is XOR-ed into word109.
        this.state.word140 = this.state.word166 & (this.state.word198 ^ -1);
        this.state.word140 = this.state.word198 ^ this.state.word140;
        this.state.word109 = this.state.word140 ^ this.state.word109;
        // word140 is reset to 71 AND NOT 63 and XOR-ed into word199 and word58, and through word58
        // into word181, word32 and word124.
        this.state.word140 = this.state.word71 & (this.state.word63 ^ -1);
        this.state.word199 = this.state.word140 ^ this.state.word199;
        this.state.word137 = this.state.word199 ^ this.state.word137;
        this.state.word58 = this.state.word140 ^ this.state.word58;
        this.state.word181 = this.state.word58 ^ this.state.word181;
        this.state.word32 = this.state.word58 ^ this.state.word32;
        this.state.word124 = this.state.word58 ^ this.state.word124;
        // word58 is reused: the bits of word180 outside 166 AND NOT 63, XOR word197, which holds
        // 166 AND 71 AND 63.
        this.state.word58 = this.state.word166 & (this.state.word63 ^ -1);
        this.state.word58 = this.state.word180 & (this.state.word58 ^ -1);
        this.state.word58 = this.state.word197 ^ this.state.word58;
        this.state.word197 = this.state.word39 & (this.state.word63 ^ -1);
        // A separate chain on word91, word37, word83 and word114 starts here; word37 holds 37 AND
        // NOT 75 from earlier, while word83 and word114 are read with their entering values before
        // becoming scratch.
        this.state.word140 = this.state.word91 & (this.state.word37 ^ -1);
        this.state.word140 = this.state.word83 & (this.state.word140 ^ -1);
        this.state.word91 = this.state.word37 & this.state.word91;
        this.state.word91 = this.state.word114 ^ this.state.word91;
        this.state.word140 = this.state.word91 ^ this.state.word140;
        // word129 accumulates, and its new value goes into word34, the pivot of the long block
        // that follows; most words below are masked by word34 or its complement.
        this.state.word129 = this.state.word140 ^ this.state.word129;
        this.state.word34 = this.state.word129 ^ this.state.word34;
        // word178 is masked by NOT word34 from its entering value, XOR-ed with word66 and inverted
        // within word185. word66 is overwritten right after, so this is the only read of its
        // entering value.
        this.state.word178 = this.state.word178 & (this.state.word34 ^ -1);
        this.state.word178 = this.state.word66 ^ this.state.word178;
        this.state.word178 = this.state.word185 & (this.state.word178 ^ -1);
        this.state.word66 = this.state.word173 & (this.state.word34 ^ -1);
        this.state.word66 = this.state.word50 ^ this.state.word66;
        this.state.word66 = this.state.word66 & this.state.word185;
        // word129 is overwritten as 80 AND 34 AND NOT 127. word80, word127 and word165 are read
        // throughout this block with their entering values, since each changes only later.
        this.state.word129 = this.state.word80 & this.state.word34;
        this.state.word129 = this.state.word129 & (this.state.word127 ^ -1);
        this.state.word140 = this.state.word165 & this.state.word34;
        this.state.word91 = this.state.word80 & this.state.word140;
        this.state.word91 = this.state.word91 & (this.state.word127 ^ -1);
        this.state.word140 = this.state.word80 & this.state.word140;
        // word167, word48 and word113 each fold word34 into their own entering value and then XOR
        // in another word; word113 also takes word185 and word167.
        this.state.word167 = this.state.word34 | this.state.word167;
        this.state.word167 = this.state.word154 ^ this.state.word167;
        this.state.word48 = this.state.word34 | this.state.word48;
        this.state.word48 = this.state.word164 ^ this.state.word48;
        this.state.word113 = this.state.word113 & (this.state.word34 ^ -1);
        this.state.word113 = this.state.word99 ^ this.state.word113;
        this.state.word113 = this.state.word185 & (this.state.word113 ^ -1);
        this.state.word113 = this.state.word167 ^ this.state.word113;
        // word167 is reused as 165 AND NOT 34, and word99 and word164 receive the same 80 AND 167.
        // word164 keeps that value until word127 is rebuilt near the end.
        this.state.word167 = this.state.word165 & (this.state.word34 ^ -1);
        this.state.word99 = this.state.word80 & this.state.word167;
        this.state.word164 = this.state.word80 & this.state.word167;
        this.state.word140 = this.state.word167 ^ this.state.word140;
        this.state.word140 = this.state.word140 & (this.state.word127 ^ -1);
        // 34 OR (165 AND NOT 34) is 34 OR 165, the same value word37 is given further down.
        this.state.word167 = this.state.word34 | this.state.word167;
        this.state.word154 = this.state.word80 & this.state.word167;
        this.state.word167 = this.state.word80 & this.state.word167;
        this.state.word167 = this.state.word34 ^ this.state.word167;
        this.state.word129 = this.state.word167 ^ this.state.word129;
        // word167 is reused once more as 34 AND NOT 165; word99 takes it, is masked by word127,
        // XOR-ed with word34 and masked by word72.
        this.state.word167 = this.state.word34 & (this.state.word165 ^ -1);
        this.state.word99 = this.state.word167 ^ this.state.word99;
        this.state.word99 = this.state.word127 & this.state.word99;
        this.state.word99 = this.state.word34 ^ this.state.word99;
        this.state.word99 = this.state.word72 & this.state.word99;
        this.state.word114 = this.state.word80 & (this.state.word167 ^ -1);
        this.state.word37 = this.state.word167 & (this.state.word127 ^ -1);
        // 34 AND NOT (34 AND NOT 165) is 34 AND 165: with 34 = 0b1100 and 165 = 0b1010, word167 is
        // 0b0100 and word83 becomes 0b1000.
        this.state.word83 = this.state.word34 & (this.state.word167 ^ -1);
        this.state.word199 = this.state.word80 & (this.state.word83 ^ -1);
        this.state.word198 = this.state.word80 & (this.state.word167 ^ -1);
        // 167 XOR (80 AND NOT 167) reduces to 167 OR 80; word200 then repeats the pattern with
        // word127, giving 198 OR 127, before it is masked by word72.
        this.state.word198 = this.state.word167 ^ this.state.word198;
        this.state.word200 = this.state.word127 & (this.state.word198 ^ -1);
        this.state.word200 = this.state.word198 ^ this.state.word200;
        this.state.word200 = this.state.word72 & this.state.word200;
        this.state.word37 = this.state.word198 ^ this.state.word37;
        // word96 accumulates word167 and then passes through two inverted masks, by word72 and by
        // word88, with word37 XOR-ed in between.
        this.state.word96 = this.state.word167 ^ this.state.word96;
        this.state.word96 = this.state.word72 & (this.state.word96 ^ -1);
        this.state.word96 = this.state.word37 ^ this.state.word96;
        this.state.word96 = this.state.word88 & (this.state.word96 ^ -1);
        // word37 is reset to 165 OR 34 and word167 to that OR with word127; word37 is then rebuilt
        // as 165 XOR (80 AND NOT (165 OR 34)).
        this.state.word37 = this.state.word165 | this.state.word34;
        this.state.word167 = this.state.word37 | this.state.word127;
        this.state.word37 = this.state.word80 & (this.state.word37 ^ -1);
        this.state.word37 = this.state.word165 ^ this.state.word37;
        this.state.word198 = this.state.word37 & (this.state.word127 ^ -1);
        this.state.word198 = this.state.word165 ^ this.state.word198;
        this.state.word198 = this.state.word72 & (this.state.word198 ^ -1);
        // word201 and word202 both start from 80 AND 34 and take different XOR terms; word83 is
        // set to word201 XOR word127 before word201 is ORed with word127.
        this.state.word201 = this.state.word80 & this.state.word34;
        this.state.word201 = this.state.word83 ^ this.state.word201;
        this.state.word83 = this.state.word201 ^ this.state.word127;
        this.state.word201 = this.state.word201 | this.state.word127;
        this.state.word202 = this.state.word80 & this.state.word34;
        this.state.word202 = this.state.word165 ^ this.state.word202;
        this.state.word167 = this.state.word202 ^ this.state.word167;
        this.state.word167 = this.state.word72 & (this.state.word167 ^ -1);
        // word90 clears the bits of word34 in its entering value and takes word176 XOR-ed in;
        // word176 is then reset to 165 XOR 34, which many later steps of this block use.
        this.state.word90 = this.state.word90 & (this.state.word34 ^ -1);
        this.state.word90 = this.state.word176 ^ this.state.word90;
        this.state.word176 = this.state.word165 ^ this.state.word34;
        this.state.word202 = this.state.word80 & (this.state.word176 ^ -1);
        this.state.word202 = this.state.word127 & this.state.word202;
        this.state.word202 = this.state.word34 ^ this.state.word202;
        this.state.word202 = this.state.word72 & (this.state.word202 ^ -1);
        this.state.word202 = this.state.word83 ^ this.state.word202;
        // word83 gets a new value here. After the masks by word127, word72 and word88 and the XOR
        // with word91, it is held until it is merged into word136.
        this.state.word83 = this.state.word176 & (this.state.word127 ^ -1);
        this.state.word83 = this.state.word37 ^ this.state.word83;
        this.state.word83 = this.state.word72 & this.state.word83;
        this.state.word83 = this.state.word91 ^ this.state.word83;
        this.state.word83 = this.state.word88 & (this.state.word83 ^ -1);
        // word199, word201 and word99 chain together; word99 ends this sequence and is next read
        // when word127 is rebuilt near the end.
        this.state.word199 = this.state.word176 ^ this.state.word199;
        this.state.word201 = this.state.word199 ^ this.state.word201;
        this.state.word99 = this.state.word201 ^ this.state.word99;
        // word114 and word167 chain into the value XOR-ed into the accumulator word67. The
        // following block mostly ORs or AND-NOTs a word with word67 and then XORs in another.
        this.state.word114 = this.state.word176 ^ this.state.word114;
        this.state.word167 = this.state.word114 ^ this.state.word167;
        this.state.word167 = this.state.word167 & this.state.word88;
        this.state.word167 = this.state.word202 ^ this.state.word167;
        this.state.word67 = this.state.word167 ^ this.state.word67;
        // word145, word126, word119, word159 and word131 combine word67 with the word153 family
        // and are then masked by word163 or its complement.
        this.state.word145 = this.state.word67 | this.state.word145;
        this.state.word145 = this.state.word151 ^ this.state.word145;
        this.state.word145 = this.state.word163 & this.state.word145;
        this.state.word126 = this.state.word67 | this.state.word126;
        this.state.word126 = this.state.word119 ^ this.state.word126;
        this.state.word119 = this.state.word67 | this.state.word188;
        this.state.word119 = this.state.word56 ^ this.state.word119;
        this.state.word119 = this.state.word163 & (this.state.word119 ^ -1);
        this.state.word159 = this.state.word67 | this.state.word159;
        this.state.word159 = this.state.word112 ^ this.state.word159;
        this.state.word131 = this.state.word67 | this.state.word131;
        this.state.word131 = this.state.word151 ^ this.state.word131;
        this.state.word131 = this.state.word163 & (this.state.word131 ^ -1);
        this.state.word131 = this.state.word159 ^ this.state.word131;
        this.state.word159 = this.state.word170 & (this.state.word67 ^ -1);
        this.state.word159 = this.state.word105 ^ this.state.word159;
        this.state.word119 = this.state.word159 ^ this.state.word119;
        // word158, and below it word150 and word144, fold word67 into their own entering values
        // instead of overwriting them, so those entering values reach the result.
        this.state.word158 = this.state.word158 & (this.state.word67 ^ -1);
        this.state.word158 = this.state.word49 ^ this.state.word158;
        this.state.word158 = this.state.word153 | this.state.word158;
        this.state.word159 = this.state.word67 | this.state.word49;
        this.state.word159 = this.state.word51 ^ this.state.word159;
        this.state.word159 = this.state.word153 & this.state.word159;
        this.state.word112 = this.state.word67 | this.state.word112;
        this.state.word112 = this.state.word118 ^ this.state.word112;
        this.state.word112 = this.state.word163 & this.state.word112;
        this.state.word118 = this.state.word144 & (this.state.word67 ^ -1);
        this.state.word118 = this.state.word49 ^ this.state.word118;
        this.state.word177 = this.state.word67 | this.state.word177;
        this.state.word177 = this.state.word188 ^ this.state.word177;
        this.state.word150 = this.state.word67 | this.state.word150;
        this.state.word150 = this.state.word51 ^ this.state.word150;
        this.state.word42 = this.state.word150 ^ this.state.word42;
        this.state.word42 = this.state.word43 & (this.state.word42 ^ -1);
        // word188 is reused as 186 XOR (67 OR 171), reading word186 and word171 with their
        // entering values. It reaches word103 and word59, and each of those is later masked by
        // word43.
        this.state.word188 = this.state.word67 | this.state.word171;
        this.state.word188 = this.state.word186 ^ this.state.word188;
        this.state.word103 = this.state.word188 ^ this.state.word103;
        this.state.word103 = this.state.word43 & (this.state.word103 ^ -1);
        this.state.word59 = this.state.word188 ^ this.state.word59;
        // word188 gets a third value, 128 XOR (163 AND NOT (128 XOR 67)): with 128 = 0b1100, 67 =
        // 0b1010 and 163 = 0b0110 the XOR is 0b0110, the mask 0b0000, and word188 stays 0b1100.
        this.state.word188 = this.state.word128 ^ this.state.word67;
        this.state.word188 = this.state.word163 & (this.state.word188 ^ -1);
        this.state.word188 = this.state.word128 ^ this.state.word188;
        this.state.word128 = this.state.word67 | this.state.word49;
        this.state.word128 = this.state.word35 ^ this.state.word128;
        this.state.word186 = this.state.word128 & (this.state.word153 ^ -1);
        this.state.word186 = this.state.word35 ^ this.state.word186;
        this.state.word186 = this.state.word43 & this.state.word186;
        this.state.word158 = this.state.word128 ^ this.state.word158;
        this.state.word103 = this.state.word158 ^ this.state.word103;
        // word158 and word103 become the AND and the OR of the same value with word155; both then
        // take word186 XOR-ed in and reach the accumulators word84 and word94.
        this.state.word158 = this.state.word103 & this.state.word155;
        this.state.word103 = this.state.word155 | this.state.word103;
        this.state.word125 = this.state.word125 & this.state.word67;
        this.state.word125 = this.state.word163 & (this.state.word125 ^ -1);
        this.state.word125 = this.state.word126 ^ this.state.word125;
        this.state.word144 = this.state.word144 & (this.state.word67 ^ -1);
        this.state.word144 = this.state.word171 ^ this.state.word144;
        this.state.word144 = this.state.word153 | this.state.word144;
        this.state.word144 = this.state.word118 ^ this.state.word144;
        this.state.word42 = this.state.word144 ^ this.state.word42;
        // word144 and word42 likewise split one value into its OR and its AND with word155; word42
        // later takes word159 and word80 XOR-ed in.
        this.state.word144 = this.state.word155 | this.state.word42;
        this.state.word42 = this.state.word42 & this.state.word155;
        // 49 XOR (67 OR 49) leaves 67 AND NOT 49. word49 is overwritten right after, so its
        // entering value is not read past this point.
        this.state.word118 = this.state.word67 | this.state.word49;
        this.state.word118 = this.state.word49 ^ this.state.word118;
        this.state.word49 = this.state.word118 | this.state.word153;
        this.state.word49 = this.state.word150 ^ this.state.word49;
        this.state.word186 = this.state.word49 ^ this.state.word186;
        this.state.word158 = this.state.word186 ^ this.state.word158;
        this.state.word84 = this.state.word158 ^ this.state.word84;
        this.state.word103 = this.state.word186 ^ this.state.word103;
        // word94 was read near the start with its entering value and changes only here; its later
        // read, when word141 is built, sees this new value.
        this.state.word94 = this.state.word103 ^ this.state.word94;
        this.state.word159 = this.state.word118 ^ this.state.word159;
        this.state.word159 = this.state.word43 & (this.state.word159 ^ -1);
        this.state.word159 = this.state.word59 ^ this.state.word159;
        this.state.word144 = this.state.word159 ^ this.state.word144;
        this.state.word106 = this.state.word144 ^ this.state.word106;
        this.state.word42 = this.state.word159 ^ this.state.word42;
        // word80 still has its entering value here; it is rebuilt a little further down from
        // word176 and word127.
        this.state.word42 = this.state.word42 ^ this.state.word80;
        // word97, still 153 AND 139, keeps only the bits of word67 outside itself, takes word170
        // XOR-ed in and is folded into word145.
        this.state.word97 = this.state.word67 & (this.state.word97 ^ -1);
        this.state.word97 = this.state.word170 ^ this.state.word97;
        this.state.word145 = this.state.word97 ^ this.state.word145;
        this.state.word148 = this.state.word148 & (this.state.word67 ^ -1);
        this.state.word148 = this.state.word149 ^ this.state.word148;
        this.state.word148 = this.state.word163 & (this.state.word148 ^ -1);
        this.state.word170 = this.state.word67 | this.state.word170;
        this.state.word170 = this.state.word87 ^ this.state.word170;
        this.state.word112 = this.state.word170 ^ this.state.word112;
        this.state.word179 = this.state.word179 & (this.state.word67 ^ -1);
        this.state.word179 = this.state.word163 & (this.state.word179 ^ -1);
        this.state.word179 = this.state.word177 ^ this.state.word179;
        // word154, word140, word198 and word83 chain from the word34 block into word136, which
        // accumulates and then drives the next block with word41, word57, word65 and word33.
        this.state.word154 = this.state.word176 ^ this.state.word154;
        this.state.word140 = this.state.word154 ^ this.state.word140;
        this.state.word198 = this.state.word140 ^ this.state.word198;
        this.state.word83 = this.state.word198 ^ this.state.word83;
        this.state.word136 = this.state.word83 ^ this.state.word136;
        this.state.word102 = this.state.word136 ^ this.state.word102;
        this.state.word102 = this.state.word102 & (this.state.word33 ^ -1);
        this.state.word83 = this.state.word41 & (this.state.word136 ^ -1);
        // 136 XOR (41 AND NOT 136) is 136 OR 41, which word57 then masks.
        this.state.word83 = this.state.word136 ^ this.state.word83;
        this.state.word83 = this.state.word57 & this.state.word83;
        this.state.word198 = this.state.word41 & (this.state.word136 ^ -1);
        this.state.word140 = this.state.word65 ^ this.state.word136;
        this.state.word154 = this.state.word41 & (this.state.word140 ^ -1);
        this.state.word177 = this.state.word41 & this.state.word136;
        this.state.word170 = this.state.word57 & (this.state.word136 ^ -1);
        // word149 is 65 OR 136 and is the base for word102, word97, word159, word144, word154 and
        // word59 just below.
        this.state.word149 = this.state.word65 | this.state.word136;
        this.state.word102 = this.state.word149 ^ this.state.word102;
        this.state.word102 = this.state.word57 & this.state.word102;
        this.state.word97 = this.state.word149 & (this.state.word33 ^ -1);
        this.state.word159 = this.state.word149 ^ this.state.word41;
        this.state.word144 = this.state.word41 & this.state.word149;
        this.state.word154 = this.state.word149 ^ this.state.word154;
        this.state.word154 = this.state.word33 & (this.state.word154 ^ -1);
        this.state.word59 = this.state.word41 & this.state.word149;
        this.state.word59 = this.state.word136 ^ this.state.word59;
        this.state.word59 = this.state.word33 | this.state.word59;
        this.state.word59 = this.state.word159 ^ this.state.word59;
        this.state.word159 = this.state.word41 & (this.state.word149 ^ -1);
        this.state.word159 = this.state.word159 & (this.state.word33 ^ -1);
        // word149 is narrowed to (65 OR 136) AND NOT 136, which is 65 AND NOT 136, and is XOR-ed
        // into word198.
        this.state.word149 = this.state.word149 & (this.state.word136 ^ -1);
        this.state.word198 = this.state.word149 ^ this.state.word198;
        this.state.word118 = this.state.word33 | this.state.word198;
        this.state.word74 = this.state.word198 ^ this.state.word74;
        this.state.word74 = this.state.word57 & this.state.word74;
        // word198 is reset to 136 AND 65 and feeds word189, word144 and word101; the steps up to
        // the write of word70 build one value from them under masks of word33, word57 and word166.
        this.state.word198 = this.state.word136 & this.state.word65;
        this.state.word189 = this.state.word198 ^ this.state.word189;
        this.state.word189 = this.state.word189 & (this.state.word33 ^ -1);
        this.state.word189 = this.state.word149 ^ this.state.word189;
        this.state.word144 = this.state.word198 ^ this.state.word144;
        this.state.word149 = this.state.word33 | this.state.word144;
        // word101 accumulates word198 and is then read three ways, AND NOT word33, OR word33, and
        // AND NOT word33 again, the last overwriting word101 itself.
        this.state.word101 = this.state.word198 ^ this.state.word101;
        this.state.word103 = this.state.word101 & (this.state.word33 ^ -1);
        this.state.word186 = this.state.word33 | this.state.word101;
        this.state.word186 = this.state.word57 & (this.state.word186 ^ -1);
        this.state.word186 = this.state.word189 ^ this.state.word186;
        this.state.word186 = this.state.word166 & (this.state.word186 ^ -1);
        this.state.word189 = this.state.word101 & (this.state.word33 ^ -1);
        this.state.word189 = this.state.word198 ^ this.state.word189;
        this.state.word101 = this.state.word101 & (this.state.word33 ^ -1);
        this.state.word101 = this.state.word144 ^ this.state.word101;
        this.state.word101 = this.state.word57 & this.state.word101;
        this.state.word101 = this.state.word154 ^ this.state.word101;
        this.state.word101 = this.state.word166 & (this.state.word101 ^ -1);
        // 198 XOR (41 AND 198) is 198 AND NOT 41, stored in word154.
        this.state.word154 = this.state.word41 & this.state.word198;
        this.state.word154 = this.state.word198 ^ this.state.word154;
        this.state.word177 = this.state.word198 ^ this.state.word177;
        this.state.word118 = this.state.word177 ^ this.state.word118;
        this.state.word170 = this.state.word118 ^ this.state.word170;
        this.state.word101 = this.state.word170 ^ this.state.word101;
        // word70 accumulates here; earlier steps read its entering value, and the reads from here
        // on see this new value.
        this.state.word70 = this.state.word101 ^ this.state.word70;
        // word198 becomes (136 AND 65) XOR 41 and starts the chain that ends in the accumulator
        // word165. word165 was read many times above with its entering value and changes only
        // here.
        this.state.word198 = this.state.word198 ^ this.state.word41;
        this.state.word103 = this.state.word198 ^ this.state.word103;
        this.state.word103 = this.state.word57 & (this.state.word103 ^ -1);
        this.state.word103 = this.state.word59 ^ this.state.word103;
        this.state.word59 = this.state.word198 & (this.state.word33 ^ -1);
        this.state.word59 = this.state.word154 ^ this.state.word59;
        this.state.word59 = this.state.word57 & this.state.word59;
        this.state.word59 = this.state.word189 ^ this.state.word59;
        this.state.word59 = this.state.word166 & (this.state.word59 ^ -1);
        this.state.word59 = this.state.word103 ^ this.state.word59;
        this.state.word165 = this.state.word59 ^ this.state.word165;
        // word97, word102 and word186 chain into the accumulator word76.
        this.state.word97 = this.state.word198 ^ this.state.word97;
        this.state.word102 = this.state.word97 ^ this.state.word102;
        this.state.word186 = this.state.word102 ^ this.state.word186;
        this.state.word76 = this.state.word186 ^ this.state.word76;
        // word186 is reset to 136 AND NOT 65 and used twice with word41: once XOR-ed with word65,
        // once with word140, which still holds 65 XOR 136.
        this.state.word186 = this.state.word136 & (this.state.word65 ^ -1);
        this.state.word102 = this.state.word41 & this.state.word186;
        this.state.word102 = this.state.word65 ^ this.state.word102;
        this.state.word159 = this.state.word102 ^ this.state.word159;
        this.state.word74 = this.state.word159 ^ this.state.word74;
        this.state.word74 = this.state.word166 & this.state.word74;
        this.state.word186 = this.state.word41 & this.state.word186;
        this.state.word186 = this.state.word140 ^ this.state.word186;
        this.state.word149 = this.state.word186 ^ this.state.word149;
        this.state.word83 = this.state.word149 ^ this.state.word83;
        this.state.word74 = this.state.word83 ^ this.state.word74;
        // word64 accumulates the value built from word74, word83 and word149 and is later paired
        // with word82 and word36.
        this.state.word64 = this.state.word74 ^ this.state.word64;
        // word80 is rebuilt from its entering value by XOR with word176 (165 XOR 34) and word127,
        // then carried through word200 and word96 into the accumulator word45.
        this.state.word80 = this.state.word176 ^ this.state.word80;
        this.state.word80 = this.state.word80 ^ this.state.word127;
        this.state.word200 = this.state.word80 ^ this.state.word200;
        this.state.word96 = this.state.word200 ^ this.state.word96;
        this.state.word45 = this.state.word96 ^ this.state.word45;
        // word138 clears the bits of word45 in its entering value and takes word87; it is next
        // read when word143 is rebuilt.
        this.state.word138 = this.state.word138 & (this.state.word45 ^ -1);
        this.state.word138 = this.state.word87 ^ this.state.word138;
        // word96, word191, word90, word196, word141 and word169 below mix word34 with entering
        // words and with word185 or word160, and their combination goes into the accumulator
        // word73.
        this.state.word96 = this.state.word34 | this.state.word110;
        this.state.word96 = this.state.word161 ^ this.state.word96;
        this.state.word96 = this.state.word185 & (this.state.word96 ^ -1);
        this.state.word96 = this.state.word48 ^ this.state.word96;
        this.state.word96 = this.state.word96 & (this.state.word160 ^ -1);
        // word110 keeps the bits of word34 outside its entering value; the result waits until
        // word116 is built.
        this.state.word110 = this.state.word34 & (this.state.word110 ^ -1);
        this.state.word191 = this.state.word191 & (this.state.word34 ^ -1);
        this.state.word191 = this.state.word185 & (this.state.word191 ^ -1);
        this.state.word191 = this.state.word90 ^ this.state.word191;
        this.state.word90 = this.state.word34 & (this.state.word187 ^ -1);
        this.state.word90 = this.state.word173 ^ this.state.word90;
        this.state.word90 = this.state.word185 & (this.state.word90 ^ -1);
        this.state.word196 = this.state.word196 & (this.state.word34 ^ -1);
        this.state.word178 = this.state.word196 ^ this.state.word178;
        this.state.word178 = this.state.word160 | this.state.word178;
        this.state.word141 = this.state.word34 | this.state.word141;
        this.state.word141 = this.state.word122 ^ this.state.word141;
        this.state.word169 = this.state.word141 ^ this.state.word169;
        this.state.word96 = this.state.word169 ^ this.state.word96;
        this.state.word73 = this.state.word96 ^ this.state.word73;
        // word157, word184 and word79, all from the word81 block, are masked or ORed by word73 and
        // combined into the accumulator word38.
        this.state.word157 = this.state.word157 & (this.state.word73 ^ -1);
        this.state.word157 = this.state.word168 ^ this.state.word157;
        this.state.word157 = this.state.word155 | this.state.word157;
        this.state.word184 = this.state.word184 & (this.state.word73 ^ -1);
        this.state.word184 = this.state.word172 ^ this.state.word184;
        this.state.word79 = this.state.word73 | this.state.word79;
        this.state.word79 = this.state.word104 ^ this.state.word79;
        this.state.word157 = this.state.word79 ^ this.state.word157;
        this.state.word38 = this.state.word157 ^ this.state.word38;
        // Six combinations of word38 and word70 follow. (38 OR 70) AND NOT 70 is 38 AND NOT 70, so
        // word79 and word104 match, and 70 AND NOT (38 AND 70) is 70 AND NOT 38, matching word96;
        // with 38 = 0b1100 and 70 = 0b1010 these are 0b0100 and 0b0010.
        this.state.word157 = this.state.word38 | this.state.word70;
        this.state.word79 = this.state.word157 & (this.state.word70 ^ -1);
        this.state.word104 = this.state.word38 & (this.state.word70 ^ -1);
        this.state.word172 = this.state.word38 & this.state.word70;
        this.state.word168 = this.state.word70 & (this.state.word172 ^ -1);
        this.state.word96 = this.state.word70 & (this.state.word38 ^ -1);
        this.state.word169 = this.state.word38 ^ this.state.word70;
        // (73 OR 107) XOR 107 is 73 AND NOT 107; it is ORed with word155 and combined into the
        // accumulator word52.
        this.state.word141 = this.state.word73 | this.state.word107;
        this.state.word141 = this.state.word107 ^ this.state.word141;
        this.state.word141 = this.state.word155 | this.state.word141;
        this.state.word141 = this.state.word184 ^ this.state.word141;
        this.state.word52 = this.state.word141 ^ this.state.word52;
        // word147, word108 and word192 each take word73 and then word155 or its complement;
        // word192 also takes word88, which still has its entering value because it is rewritten
        // only near the end.
        this.state.word147 = this.state.word147 & (this.state.word73 ^ -1);
        this.state.word147 = this.state.word89 ^ this.state.word147;
        this.state.word147 = this.state.word155 | this.state.word147;
        this.state.word108 = this.state.word73 | this.state.word108;
        this.state.word108 = this.state.word143 ^ this.state.word108;
        this.state.word192 = this.state.word73 | this.state.word192;
        this.state.word192 = this.state.word194 ^ this.state.word192;
        this.state.word192 = this.state.word192 & (this.state.word155 ^ -1);
        this.state.word192 = this.state.word108 ^ this.state.word192;
        this.state.word192 = this.state.word192 ^ this.state.word88;
        // word108 and word194 pair word192 with the word42 finished above; word194 is then
        // inverted within word165.
        this.state.word108 = this.state.word192 & this.state.word42;
        this.state.word194 = this.state.word42 ^ this.state.word192;
        this.state.word194 = this.state.word165 & (this.state.word194 ^ -1);
        // word100 from the word81 block is narrowed by NOT word73 and combined into the
        // accumulator word78, which is then split by word70 into AND-NOT, OR and AND forms.
        this.state.word100 = this.state.word100 & (this.state.word73 ^ -1);
        this.state.word100 = this.state.word135 ^ this.state.word100;
        this.state.word147 = this.state.word100 ^ this.state.word147;
        this.state.word78 = this.state.word147 ^ this.state.word78;
        this.state.word147 = this.state.word78 & (this.state.word70 ^ -1);
        this.state.word100 = this.state.word78 & (this.state.word70 ^ -1);
        this.state.word100 = this.state.word70 ^ this.state.word100;
        this.state.word135 = this.state.word78 & this.state.word70;
        // word190 and word66 fold word34 and word187 into the chain that ends in the accumulator
        // word69, which with word61, word77 and word85 drives the next block.
        this.state.word190 = this.state.word34 | this.state.word190;
        this.state.word190 = this.state.word187 ^ this.state.word190;
        this.state.word66 = this.state.word190 ^ this.state.word66;
        this.state.word178 = this.state.word66 ^ this.state.word178;
        this.state.word69 = this.state.word178 ^ this.state.word69;
        this.state.word178 = this.state.word61 & (this.state.word69 ^ -1);
        this.state.word178 = this.state.word85 | this.state.word178;
        this.state.word66 = this.state.word61 & this.state.word69;
        // word162 still holds the 61 AND NOT 77 copy made at the start; it takes word69 and is
        // masked by word85, and word132, word98 and word193 get their own terms further down.
        this.state.word162 = this.state.word69 ^ this.state.word162;
        this.state.word162 = this.state.word85 & this.state.word162;
        this.state.word190 = this.state.word69 ^ this.state.word163;
        this.state.word190 = this.state.word190 ^ this.state.word45;
        // word187 is 87 XOR 69; word143 keeps the bits of word163 outside it, and word187 then
        // takes word163 XOR-ed in.
        this.state.word187 = this.state.word87 ^ this.state.word69;
        this.state.word143 = this.state.word163 & (this.state.word187 ^ -1);
        this.state.word187 = this.state.word187 ^ this.state.word163;
        this.state.word89 = this.state.word163 & (this.state.word69 ^ -1);
        this.state.word89 = this.state.word69 ^ this.state.word89;
        this.state.word141 = this.state.word45 & this.state.word69;
        // word184 is 77 OR 69, and word107 and word196 both get 61 AND NOT that OR; word196 later
        // takes more terms from word74 and word85.
        this.state.word184 = this.state.word77 | this.state.word69;
        this.state.word107 = this.state.word61 & (this.state.word184 ^ -1);
        this.state.word196 = this.state.word61 & (this.state.word184 ^ -1);
        this.state.word173 = this.state.word163 & (this.state.word69 ^ -1);
        // word48 is 87 AND NOT 69 and, with word163 and word45, feeds word161, word200 and word80;
        // it is then widened to 69 OR 48, which equals 69 OR 87.
        this.state.word48 = this.state.word87 & (this.state.word69 ^ -1);
        this.state.word161 = this.state.word163 & this.state.word48;
        this.state.word161 = this.state.word45 | this.state.word161;
        this.state.word200 = this.state.word163 & (this.state.word48 ^ -1);
        // (163 AND 48) XOR 48 leaves 48 AND NOT 163, which word45 then masks.
        this.state.word80 = this.state.word163 & this.state.word48;
        this.state.word80 = this.state.word48 ^ this.state.word80;
        this.state.word80 = this.state.word45 & this.state.word80;
        this.state.word80 = this.state.word61 | this.state.word80;
        this.state.word48 = this.state.word69 | this.state.word48;
        this.state.word176 = this.state.word48 ^ this.state.word163;
        this.state.word176 = this.state.word45 & this.state.word176;
        this.state.word143 = this.state.word48 ^ this.state.word143;
        this.state.word48 = this.state.word61 & this.state.word69;
        this.state.word48 = this.state.word184 ^ this.state.word48;
        this.state.word74 = this.state.word77 & this.state.word69;
        this.state.word74 = this.state.word61 & this.state.word74;
        this.state.word74 = this.state.word69 ^ this.state.word74;
        // word83 is 77 XOR 69 and splits word61; word149 then gives word186 and itself an AND-NOT
        // and an OR with word85.
        this.state.word83 = this.state.word77 ^ this.state.word69;
        this.state.word149 = this.state.word61 & this.state.word83;
        this.state.word149 = this.state.word69 ^ this.state.word149;
        this.state.word186 = this.state.word85 & (this.state.word149 ^ -1);
        this.state.word149 = this.state.word85 | this.state.word149;
        this.state.word140 = this.state.word61 & (this.state.word83 ^ -1);
        // word159 and word140 get the same 140 AND NOT 85; word140 takes word74 at once, while
        // word159 keeps the value until word97 is merged into it.
        this.state.word159 = this.state.word140 & (this.state.word85 ^ -1);
        this.state.word140 = this.state.word140 & (this.state.word85 ^ -1);
        this.state.word140 = this.state.word74 ^ this.state.word140;
        // word74 is reused as 77 AND NOT 69; word102 is 69 OR that, which equals 69 OR 77, and
        // word132 folds it into the start-of-method copy it holds.
        this.state.word74 = this.state.word77 & (this.state.word69 ^ -1);
        this.state.word102 = this.state.word69 | this.state.word74;
        this.state.word97 = this.state.word61 & this.state.word102;
        this.state.word132 = this.state.word102 ^ this.state.word132;
        this.state.word102 = this.state.word61 & (this.state.word74 ^ -1);
        this.state.word102 = this.state.word83 ^ this.state.word102;
        // word98, the other start-of-method copy (61 AND 77), takes word74 and is split by word85
        // into word83 and word98 itself.
        this.state.word98 = this.state.word74 ^ this.state.word98;
        this.state.word83 = this.state.word98 & (this.state.word85 ^ -1);
        this.state.word83 = this.state.word102 ^ this.state.word83;
        this.state.word98 = this.state.word98 ^ this.state.word85;
        this.state.word196 = this.state.word74 ^ this.state.word196;
        this.state.word102 = this.state.word196 & (this.state.word85 ^ -1);
        this.state.word102 = this.state.word48 ^ this.state.word102;
        this.state.word196 = this.state.word196 & (this.state.word85 ^ -1);
        // word48 and word74 get the same 61 AND NOT 74; word74 then takes word184 (77 OR 69), is
        // ORed with word85 and XOR-ed with word132.
        this.state.word48 = this.state.word61 & (this.state.word74 ^ -1);
        this.state.word74 = this.state.word61 & (this.state.word74 ^ -1);
        this.state.word74 = this.state.word184 ^ this.state.word74;
        this.state.word74 = this.state.word85 | this.state.word74;
        this.state.word74 = this.state.word132 ^ this.state.word74;
        // word184 is reset to 69 AND NOT 77, and word198 to 69 AND NOT that, which is 69 AND 77.
        // word198 goes into word193 and word66, and word193 then into word183 and word178.
        this.state.word184 = this.state.word69 & (this.state.word77 ^ -1);
        this.state.word198 = this.state.word69 & (this.state.word184 ^ -1);
        this.state.word193 = this.state.word198 ^ this.state.word193;
        this.state.word183 = this.state.word193 ^ this.state.word183;
        this.state.word178 = this.state.word193 ^ this.state.word178;
        this.state.word149 = this.state.word198 ^ this.state.word149;
        this.state.word66 = this.state.word198 ^ this.state.word66;
        this.state.word186 = this.state.word66 ^ this.state.word186;
        this.state.word66 = this.state.word85 | this.state.word66;
        this.state.word97 = this.state.word184 ^ this.state.word97;
        this.state.word159 = this.state.word97 ^ this.state.word159;
        this.state.word97 = this.state.word61 & this.state.word184;
        this.state.word97 = this.state.word97 & (this.state.word85 ^ -1);
        this.state.word97 = this.state.word107 ^ this.state.word97;
        this.state.word48 = this.state.word184 ^ this.state.word48;
        this.state.word196 = this.state.word48 ^ this.state.word196;
        this.state.word162 = this.state.word48 ^ this.state.word162;
        // 69 XOR (61 AND NOT 69) is 69 OR 61, which word85 then masks out before word132 is XOR-ed
        // in.
        this.state.word48 = this.state.word61 & (this.state.word69 ^ -1);
        this.state.word48 = this.state.word69 ^ this.state.word48;
        this.state.word48 = this.state.word85 & (this.state.word48 ^ -1);
        this.state.word48 = this.state.word132 ^ this.state.word48;
        // word132 is reused as 87 AND 69; word184 and word130 build from it, word130 folding in
        // its own entering value before the masks by word45 and word61.
        this.state.word132 = this.state.word87 & this.state.word69;
        this.state.word184 = this.state.word163 & this.state.word132;
        this.state.word130 = this.state.word132 ^ this.state.word130;
        this.state.word130 = this.state.word130 & (this.state.word45 ^ -1);
        this.state.word130 = this.state.word143 ^ this.state.word130;
        this.state.word130 = this.state.word130 & (this.state.word61 ^ -1);
        this.state.word200 = this.state.word132 ^ this.state.word200;
        this.state.word200 = this.state.word200 & (this.state.word61 ^ -1);
        // word132 is 69 OR 87 in this use; word173, word143 and word107 combine it with word163,
        // word45, word89 and word53.
        this.state.word132 = this.state.word69 | this.state.word87;
        this.state.word173 = this.state.word132 ^ this.state.word173;
        this.state.word173 = this.state.word173 | this.state.word45;
        this.state.word173 = this.state.word89 ^ this.state.word173;
        this.state.word143 = this.state.word132 | this.state.word61;
        this.state.word143 = this.state.word184 ^ this.state.word143;
        this.state.word143 = this.state.word143 & (this.state.word53 ^ -1);
        // word184 is 69 AND NOT 87; the same 163 AND NOT 184 goes to word107 here and to word176 a
        // few steps later.
        this.state.word184 = this.state.word69 & (this.state.word87 ^ -1);
        this.state.word107 = this.state.word163 & (this.state.word184 ^ -1);
        this.state.word107 = this.state.word132 ^ this.state.word107;
        this.state.word200 = this.state.word107 ^ this.state.word200;
        this.state.word200 = this.state.word200 | this.state.word53;
        this.state.word176 = this.state.word107 ^ this.state.word176;
        this.state.word80 = this.state.word176 ^ this.state.word80;
        this.state.word176 = this.state.word163 & (this.state.word184 ^ -1);
        this.state.word107 = this.state.word45 & (this.state.word176 ^ -1);
        this.state.word107 = this.state.word89 ^ this.state.word107;
        this.state.word107 = this.state.word107 & (this.state.word61 ^ -1);
        this.state.word176 = this.state.word176 & (this.state.word45 ^ -1);
        this.state.word176 = this.state.word187 ^ this.state.word176;
        this.state.word107 = this.state.word176 ^ this.state.word107;
        this.state.word143 = this.state.word107 ^ this.state.word143;
        // word60 accumulates the value built from word107 and word143 and is later paired with
        // word68.
        this.state.word60 = this.state.word143 ^ this.state.word60;
        // word143 is rebuilt from 163 AND 184, ORed with word61, XOR-ed with the word138 set from
        // word45 and word87 and ORed with word53; word138 is then rebuilt before the two are
        // combined.
        this.state.word143 = this.state.word163 & this.state.word184;
        this.state.word143 = this.state.word61 | this.state.word143;
        this.state.word143 = this.state.word138 ^ this.state.word143;
        this.state.word143 = this.state.word53 | this.state.word143;
        this.state.word184 = this.state.word163 & this.state.word184;
        this.state.word184 = this.state.word87 ^ this.state.word184;
        this.state.word138 = this.state.word45 & (this.state.word184 ^ -1);
        this.state.word138 = this.state.word87 ^ this.state.word138;
        this.state.word138 = this.state.word61 | this.state.word138;
        this.state.word138 = this.state.word190 ^ this.state.word138;
        this.state.word143 = this.state.word138 ^ this.state.word143;
        // word127 here still has its entering value, since it is rewritten only in the closing
        // steps; the finished word143 masks many of the word148 and word42 combinations below.
        this.state.word143 = this.state.word143 ^ this.state.word127;
        // word141, holding 45 AND 69, takes word184, the mask of NOT word61, word173, word53 and
        // word80, and goes into the accumulator word86, which word78 then masks.
        this.state.word141 = this.state.word184 ^ this.state.word141;
        this.state.word141 = this.state.word141 & (this.state.word61 ^ -1);
        this.state.word141 = this.state.word173 ^ this.state.word141;
        this.state.word141 = this.state.word53 | this.state.word141;
        this.state.word141 = this.state.word80 ^ this.state.word141;
        this.state.word86 = this.state.word141 ^ this.state.word86;
        this.state.word141 = this.state.word78 & (this.state.word86 ^ -1);
        this.state.word141 = this.state.word94 | this.state.word141;
        // word80 is rebuilt as 87 XOR (163 AND NOT 69) and chained through word161, word130 and
        // word200 into the accumulator word82; word200 is then reset to 64 OR 82.
        this.state.word80 = this.state.word163 & (this.state.word69 ^ -1);
        this.state.word80 = this.state.word87 ^ this.state.word80;
        this.state.word161 = this.state.word80 ^ this.state.word161;
        this.state.word130 = this.state.word161 ^ this.state.word130;
        this.state.word200 = this.state.word130 ^ this.state.word200;
        this.state.word82 = this.state.word200 ^ this.state.word82;
        this.state.word200 = this.state.word64 | this.state.word82;
        // word122 keeps the bits of word34 outside its entering value and joins word90, word160
        // and word191 in the chain into the accumulator word55.
        this.state.word122 = this.state.word34 & (this.state.word122 ^ -1);
        this.state.word90 = this.state.word122 ^ this.state.word90;
        this.state.word90 = this.state.word160 | this.state.word90;
        this.state.word90 = this.state.word191 ^ this.state.word90;
        this.state.word55 = this.state.word90 ^ this.state.word55;
        // word55 masks the words built in the word63 and word180 block, and each result is
        // combined with word33 and folded into accumulators such as word120, word46 and word50.
        this.state.word134 = this.state.word55 & (this.state.word134 ^ -1);
        this.state.word134 = this.state.word32 ^ this.state.word134;
        this.state.word156 = this.state.word55 & this.state.word156;
        this.state.word156 = this.state.word95 ^ this.state.word156;
        this.state.word111 = this.state.word55 & (this.state.word111 ^ -1);
        this.state.word111 = this.state.word58 ^ this.state.word111;
        this.state.word111 = this.state.word33 | this.state.word111;
        this.state.word111 = this.state.word156 ^ this.state.word111;
        // word120 was read near the start with its entering value; it changes here, and its later
        // read, when word170 is built from word146, sees the new value.
        this.state.word120 = this.state.word111 ^ this.state.word120;
        this.state.word44 = this.state.word55 & this.state.word44;
        this.state.word44 = this.state.word174 ^ this.state.word44;
        this.state.word44 = this.state.word44 & (this.state.word33 ^ -1);
        this.state.word137 = this.state.word55 & this.state.word137;
        this.state.word137 = this.state.word142 ^ this.state.word137;
        this.state.word137 = this.state.word33 | this.state.word137;
        this.state.word142 = this.state.word55 & (this.state.word109 ^ -1);
        this.state.word142 = this.state.word109 ^ this.state.word142;
        this.state.word142 = this.state.word142 & (this.state.word33 ^ -1);
        this.state.word142 = this.state.word134 ^ this.state.word142;
        this.state.word46 = this.state.word142 ^ this.state.word46;
        // word46 pairs with word70 and with word169, which holds 38 XOR 70.
        this.state.word142 = this.state.word46 & (this.state.word70 ^ -1);
        this.state.word134 = this.state.word169 ^ this.state.word46;
        this.state.word123 = this.state.word55 & this.state.word123;
        this.state.word124 = this.state.word55 & (this.state.word124 ^ -1);
        this.state.word124 = this.state.word121 ^ this.state.word124;
        this.state.word137 = this.state.word124 ^ this.state.word137;
        this.state.word50 = this.state.word137 ^ this.state.word50;
        this.state.word182 = this.state.word55 & (this.state.word182 ^ -1);
        this.state.word182 = this.state.word181 ^ this.state.word182;
        this.state.word44 = this.state.word182 ^ this.state.word44;
        // word68 accumulates and is paired below with word60, word52 and word84; word182, word121
        // and word156 all get the same 52 OR 68.
        this.state.word68 = this.state.word44 ^ this.state.word68;
        this.state.word44 = this.state.word60 ^ this.state.word68;
        this.state.word182 = this.state.word52 | this.state.word68;
        this.state.word181 = this.state.word68 & (this.state.word52 ^ -1);
        this.state.word137 = this.state.word60 & this.state.word68;
        this.state.word124 = this.state.word84 & this.state.word137;
        this.state.word121 = this.state.word52 | this.state.word68;
        // 68 AND NOT (68 AND NOT 60) is 68 AND 60, the same as word137, and 68 OR (60 AND NOT 68)
        // is 68 OR 60, the same as word58; with 60 = 0b1100 and 68 = 0b1010 these are 0b1000 and
        // 0b1110.
        this.state.word109 = this.state.word68 & (this.state.word60 ^ -1);
        this.state.word174 = this.state.word68 & (this.state.word109 ^ -1);
        this.state.word111 = this.state.word84 & this.state.word68;
        this.state.word156 = this.state.word52 | this.state.word68;
        this.state.word58 = this.state.word60 | this.state.word68;
        this.state.word95 = this.state.word60 & (this.state.word68 ^ -1);
        this.state.word32 = this.state.word68 | this.state.word95;
        // word116 is built from its entering value, word34, word185, word110, word160 and word113,
        // and folded into the accumulator word75, which was read near the start with its entering
        // value.
        this.state.word116 = this.state.word34 & (this.state.word116 ^ -1);
        this.state.word116 = this.state.word116 & this.state.word185;
        this.state.word116 = this.state.word110 ^ this.state.word116;
        this.state.word116 = this.state.word160 | this.state.word116;
        this.state.word116 = this.state.word113 ^ this.state.word116;
        this.state.word75 = this.state.word116 ^ this.state.word75;
        // word148 is finished with word125 and word34 XOR-ed in and stored as 148 OR 42 in
        // word125. The block below forms many combinations of word148, word42, word192 and
        // word165, most then masked by word143.
        this.state.word148 = this.state.word75 & (this.state.word148 ^ -1);
        this.state.word148 = this.state.word125 ^ this.state.word148;
        this.state.word148 = this.state.word148 ^ this.state.word34;
        this.state.word125 = this.state.word148 | this.state.word42;
        this.state.word116 = this.state.word192 & (this.state.word125 ^ -1);
        this.state.word113 = this.state.word125 & (this.state.word165 ^ -1);
        this.state.word110 = this.state.word125 ^ this.state.word192;
        this.state.word110 = this.state.word110 & this.state.word165;
        // 192 AND 125, inverted within word165, XOR 192: with 192 = 0b1100, 125 = 0b1010 and 165 =
        // 0b0110 the AND is 0b1000, the mask 0b0110 and word90 is 0b1010.
        this.state.word90 = this.state.word192 & this.state.word125;
        this.state.word90 = this.state.word165 & (this.state.word90 ^ -1);
        this.state.word90 = this.state.word192 ^ this.state.word90;
        // word191 is 125 AND NOT 42, which, since word125 is 148 OR 42, equals 148 AND NOT 42;
        // word122 and word130 both get 192 AND NOT that value.
        this.state.word191 = this.state.word125 & (this.state.word42 ^ -1);
        this.state.word122 = this.state.word192 & (this.state.word191 ^ -1);
        this.state.word122 = this.state.word148 ^ this.state.word122;
        this.state.word122 = this.state.word122 & this.state.word165;
        this.state.word130 = this.state.word192 & (this.state.word191 ^ -1);
        this.state.word116 = this.state.word191 ^ this.state.word116;
        this.state.word116 = this.state.word165 & (this.state.word116 ^ -1);
        this.state.word191 = this.state.word192 & (this.state.word125 ^ -1);
        this.state.word161 = this.state.word192 & this.state.word148;
        this.state.word161 = this.state.word125 ^ this.state.word161;
        this.state.word125 = this.state.word42 & (this.state.word148 ^ -1);
        this.state.word80 = this.state.word192 & (this.state.word148 ^ -1);
        this.state.word80 = this.state.word42 ^ this.state.word80;
        this.state.word80 = this.state.word165 & (this.state.word80 ^ -1);
        this.state.word173 = this.state.word148 & this.state.word165;
        // word184 is 148 AND 42; word138 and word190 derive from it, and word190 is reused for
        // several different values below.
        this.state.word184 = this.state.word148 & this.state.word42;
        this.state.word138 = this.state.word192 & this.state.word184;
        this.state.word138 = this.state.word165 & (this.state.word138 ^ -1);
        this.state.word190 = this.state.word42 & (this.state.word184 ^ -1);
        this.state.word107 = this.state.word165 & (this.state.word190 ^ -1);
        this.state.word107 = this.state.word161 ^ this.state.word107;
        this.state.word107 = this.state.word143 & (this.state.word107 ^ -1);
        this.state.word191 = this.state.word190 ^ this.state.word191;
        this.state.word191 = this.state.word165 | this.state.word191;
        this.state.word191 = this.state.word192 ^ this.state.word191;
        this.state.word107 = this.state.word191 ^ this.state.word107;
        // word191 is reused as 184 XOR 192 and feeds word190 and word113.
        this.state.word191 = this.state.word184 ^ this.state.word192;
        this.state.word190 = this.state.word191 & this.state.word165;
        this.state.word190 = this.state.word42 ^ this.state.word190;
        this.state.word190 = this.state.word143 & this.state.word190;
        this.state.word113 = this.state.word191 ^ this.state.word113;
        this.state.word130 = this.state.word184 ^ this.state.word130;
        this.state.word194 = this.state.word130 ^ this.state.word194;
        // word130 is rebuilt as 192 AND NOT 148, the expression word80 was given above, and goes
        // into word110.
        this.state.word130 = this.state.word192 & (this.state.word148 ^ -1);
        this.state.word110 = this.state.word130 ^ this.state.word110;
        this.state.word110 = this.state.word143 & (this.state.word110 ^ -1);
        this.state.word110 = this.state.word90 ^ this.state.word110;
        this.state.word90 = this.state.word192 & this.state.word148;
        this.state.word90 = this.state.word90 & this.state.word165;
        this.state.word190 = this.state.word90 ^ this.state.word190;
        this.state.word90 = this.state.word143 & (this.state.word90 ^ -1);
        this.state.word130 = this.state.word148 & (this.state.word42 ^ -1);
        this.state.word80 = this.state.word130 ^ this.state.word80;
        this.state.word80 = this.state.word143 & this.state.word80;
        this.state.word80 = this.state.word194 ^ this.state.word80;
        this.state.word130 = this.state.word192 & this.state.word130;
        this.state.word130 = this.state.word184 ^ this.state.word130;
        this.state.word194 = this.state.word165 | this.state.word130;
        this.state.word194 = this.state.word143 & (this.state.word194 ^ -1);
        this.state.word194 = this.state.word113 ^ this.state.word194;
        this.state.word173 = this.state.word130 ^ this.state.word173;
        this.state.word173 = this.state.word143 & (this.state.word173 ^ -1);
        // word130 is reused as 148 XOR 42, and word108, word138, word90, word122 and word116 draw
        // on it; word122 finally takes word143 XOR-ed in.
        this.state.word130 = this.state.word148 ^ this.state.word42;
        this.state.word108 = this.state.word130 ^ this.state.word108;
        this.state.word138 = this.state.word108 ^ this.state.word138;
        this.state.word90 = this.state.word138 ^ this.state.word90;
        this.state.word138 = this.state.word192 & this.state.word130;
        this.state.word138 = this.state.word184 ^ this.state.word138;
        this.state.word122 = this.state.word138 ^ this.state.word122;
        this.state.word122 = this.state.word122 ^ this.state.word143;
        this.state.word130 = this.state.word192 & (this.state.word130 ^ -1);
        this.state.word130 = this.state.word125 ^ this.state.word130;
        this.state.word116 = this.state.word130 ^ this.state.word116;
        this.state.word173 = this.state.word116 ^ this.state.word173;
        // word131, built from word67 and word163 above, is masked by word75 and folded into the
        // accumulator word36, which pairs with word64 and word82 below.
        this.state.word131 = this.state.word131 & this.state.word75;
        this.state.word131 = this.state.word145 ^ this.state.word131;
        this.state.word36 = this.state.word131 ^ this.state.word36;
        this.state.word131 = this.state.word36 & (this.state.word64 ^ -1);
        this.state.word145 = this.state.word64 | this.state.word36;
        // word116 is 36 XOR 82; word130 and word125 both get 64 OR 116, and word125 then becomes
        // 64 AND NOT 116.
        this.state.word116 = this.state.word36 ^ this.state.word82;
        this.state.word130 = this.state.word64 | this.state.word116;
        this.state.word125 = this.state.word64 | this.state.word116;
        this.state.word125 = this.state.word116 ^ this.state.word125;
        this.state.word138 = this.state.word116 ^ this.state.word64;
        this.state.word131 = this.state.word116 ^ this.state.word131;
        // word116 is reused as 82 AND NOT 36, and 116 XOR (116 AND NOT 64) in word184 then equals
        // 116 AND 64.
        this.state.word116 = this.state.word82 & (this.state.word36 ^ -1);
        this.state.word184 = this.state.word116 & (this.state.word64 ^ -1);
        this.state.word184 = this.state.word116 ^ this.state.word184;
        this.state.word108 = this.state.word36 & (this.state.word82 ^ -1);
        this.state.word113 = this.state.word108 & (this.state.word64 ^ -1);
        // word191 is 36 AND 82 and word161 is 82 AND NOT word191, which is 82 AND NOT 36; word176,
        // word187 and word89 each take 64 OR 161 and XOR in a different word.
        this.state.word191 = this.state.word36 & this.state.word82;
        this.state.word161 = this.state.word82 & (this.state.word191 ^ -1);
        this.state.word176 = this.state.word64 | this.state.word161;
        this.state.word176 = this.state.word191 ^ this.state.word176;
        this.state.word187 = this.state.word64 | this.state.word161;
        this.state.word187 = this.state.word161 ^ this.state.word187;
        this.state.word89 = this.state.word64 | this.state.word161;
        this.state.word89 = this.state.word36 ^ this.state.word89;
        this.state.word132 = this.state.word191 ^ this.state.word64;
        this.state.word198 = this.state.word191 & (this.state.word64 ^ -1);
        // word193 is reset to 82 OR 36; word161 is then overwritten with 193 XOR (64 OR 193),
        // which is 64 AND NOT 193.
        this.state.word193 = this.state.word82 | this.state.word36;
        this.state.word59 = this.state.word193 & (this.state.word64 ^ -1);
        this.state.word59 = this.state.word161 ^ this.state.word59;
        this.state.word161 = this.state.word64 | this.state.word193;
        this.state.word161 = this.state.word193 ^ this.state.word161;
        this.state.word103 = this.state.word193 & (this.state.word64 ^ -1);
        this.state.word103 = this.state.word191 ^ this.state.word103;
        this.state.word200 = this.state.word193 ^ this.state.word200;
        // word189 is 193 AND NOT 82, which is 36 AND NOT 82, the value word108 received above.
        this.state.word189 = this.state.word193 & (this.state.word82 ^ -1);
        this.state.word154 = this.state.word64 | this.state.word189;
        this.state.word154 = this.state.word82 ^ this.state.word154;
        this.state.word189 = this.state.word64 | this.state.word189;
        this.state.word189 = this.state.word108 ^ this.state.word189;
        this.state.word130 = this.state.word193 ^ this.state.word130;
        this.state.word108 = this.state.word36 & (this.state.word64 ^ -1);
        this.state.word108 = this.state.word193 ^ this.state.word108;
        this.state.word193 = this.state.word36 & (this.state.word64 ^ -1);
        this.state.word193 = this.state.word116 ^ this.state.word193;
        // word188 is masked by word75, XOR-ed with word179 and folded into word54; every earlier
        // step of the word54 block read the value word54 took before this second update.
        this.state.word188 = this.state.word75 & this.state.word188;
        this.state.word188 = this.state.word179 ^ this.state.word188;
        this.state.word54 = this.state.word188 ^ this.state.word54;
        // word112, word119 and word75 give the value folded into the accumulator word146, read at
        // the start with its entering value and paired here with word165.
        this.state.word112 = this.state.word75 & (this.state.word112 ^ -1);
        this.state.word112 = this.state.word119 ^ this.state.word112;
        this.state.word146 = this.state.word112 ^ this.state.word146;
        // word112 is 146 AND NOT 165 and word119 is 146 AND NOT that, which is 146 AND 165, the
        // same as word188; word116 is 179 OR 146, which is 165 OR 146, the same as word101.
        this.state.word112 = this.state.word146 & (this.state.word165 ^ -1);
        this.state.word119 = this.state.word146 & (this.state.word112 ^ -1);
        this.state.word188 = this.state.word146 & this.state.word165;
        this.state.word179 = this.state.word165 & (this.state.word146 ^ -1);
        this.state.word116 = this.state.word179 | this.state.word146;
        this.state.word101 = this.state.word165 | this.state.word146;
        this.state.word170 = this.state.word120 & this.state.word146;
        // word127 is rebuilt from its entering value: the bits of word34 outside it, word164 (80
        // AND 167 from the word34 block), the masks of word72 and word88, and word129 and word99
        // XOR-ed in; the result goes into the accumulator word31.
        this.state.word127 = this.state.word34 & (this.state.word127 ^ -1);
        this.state.word127 = this.state.word164 ^ this.state.word127;
        this.state.word127 = this.state.word72 & (this.state.word127 ^ -1);
        this.state.word127 = this.state.word129 ^ this.state.word127;
        this.state.word127 = this.state.word88 & this.state.word127;
        this.state.word127 = this.state.word99 ^ this.state.word127;
        this.state.word31 = this.state.word127 ^ this.state.word31;
        // word31 then drives word102, word97, word159 and word74, which take word93 and feed the
        // accumulator word152.
        this.state.word102 = this.state.word31 | this.state.word102;
        this.state.word102 = this.state.word98 ^ this.state.word102;
        this.state.word97 = this.state.word31 | this.state.word97;
        this.state.word97 = this.state.word178 ^ this.state.word97;
        this.state.word159 = this.state.word159 & (this.state.word31 ^ -1);
        this.state.word159 = this.state.word183 ^ this.state.word159;
        this.state.word159 = this.state.word159 & this.state.word93;
        this.state.word74 = this.state.word31 | this.state.word74;
        this.state.word74 = this.state.word196 ^ this.state.word74;
        this.state.word159 = this.state.word74 ^ this.state.word159;
        this.state.word152 = this.state.word159 ^ this.state.word152;
        // word159 is reused as 31 AND NOT 63, and the closing block combines word31, word63,
        // word47, word39 and word55.
        this.state.word159 = this.state.word31 & (this.state.word63 ^ -1);
        // 63 OR (31 AND NOT 63) is 63 OR 31, which word47 then masks.
        this.state.word74 = this.state.word63 | this.state.word159;
        this.state.word74 = this.state.word47 & this.state.word74;
        this.state.word74 = this.state.word31 ^ this.state.word74;
        this.state.word133 = this.state.word74 ^ this.state.word133;
        this.state.word133 = this.state.word55 & this.state.word133;
        this.state.word196 = this.state.word47 & this.state.word159;
        this.state.word183 = this.state.word39 & (this.state.word159 ^ -1);
        this.state.word178 = this.state.word47 & this.state.word159;
        this.state.word178 = this.state.word159 ^ this.state.word178;
        // word149, set from word85 and word198 above, is narrowed by NOT word31, XOR-ed with
        // word195 and inverted within word93.
        this.state.word149 = this.state.word149 & (this.state.word31 ^ -1);
        this.state.word149 = this.state.word195 ^ this.state.word149;
        this.state.word149 = this.state.word93 & (this.state.word149 ^ -1);
        // word195 is now 31 OR 63; word175 takes it XOR-ed in, and it is then XOR-ed with word47,
        // each result inverted within word39.
        this.state.word195 = this.state.word31 | this.state.word63;
        this.state.word159 = this.state.word47 & (this.state.word195 ^ -1);
        this.state.word197 = this.state.word159 ^ this.state.word197;
        this.state.word123 = this.state.word197 ^ this.state.word123;
        this.state.word123 = this.state.word93 & (this.state.word123 ^ -1);
        this.state.word175 = this.state.word195 ^ this.state.word175;
        this.state.word175 = this.state.word39 & (this.state.word175 ^ -1);
        this.state.word195 = this.state.word195 ^ this.state.word47;
        this.state.word195 = this.state.word39 & (this.state.word195 ^ -1);
        // word197 is 63 AND NOT 31 and word98 is 63 AND NOT that, which is 63 AND 31; word98 is
        // merged into word117, which still holds 47 AND 63.
        this.state.word197 = this.state.word63 & (this.state.word31 ^ -1);
        this.state.word98 = this.state.word63 & (this.state.word197 ^ -1);
        this.state.word117 = this.state.word98 ^ this.state.word117;
        this.state.word127 = this.state.word47 & this.state.word197;
        // word197 is widened by XOR with word47 and read twice with NOT word39, once into word99
        // and word183 and once, after word159 is XOR-ed in, under the mask by word55.
        this.state.word197 = this.state.word197 ^ this.state.word47;
        this.state.word99 = this.state.word197 & (this.state.word39 ^ -1);
        this.state.word99 = this.state.word55 & (this.state.word99 ^ -1);
        this.state.word183 = this.state.word197 ^ this.state.word183;
        this.state.word197 = this.state.word197 & (this.state.word39 ^ -1);
        this.state.word197 = this.state.word159 ^ this.state.word197;
        this.state.word197 = this.state.word55 & this.state.word197;
        // 31 XOR (47 AND 31) is 31 AND NOT 47. Every earlier read of word88 in this method came
        // before this rewrite, so those steps used its entering value.
        this.state.word88 = this.state.word47 & this.state.word31;
        this.state.word88 = this.state.word31 ^ this.state.word88;
        // word129 is 31 XOR 63, and word164 takes it XOR word47, masked by word39 and XOR-ed with
        // word74, as the last step.
        this.state.word129 = this.state.word31 ^ this.state.word63;
        this.state.word164 = this.state.word129 ^ this.state.word47;
        this.state.word164 = this.state.word164 & this.state.word39;
        this.state.word164 = this.state.word74 ^ this.state.word164;
    }
}
