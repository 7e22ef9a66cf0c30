/*
 * Builds three tables of Class objects each time an instance is constructed: a flat primary table,
 * a table of groups, and a small secondary table, each exposed through its own getter. Every entry
 * first checks a package-private static field and only calls loadClass on a name produced by
 * xorDecode when that field is still null, storing the result back. The first construction
 * therefore pays for the lookups, and later instances reuse the same Class objects. Instance
 * initializers run in declaration order, so the primary table fills most of the cache before the
 * grouped table reads it. describeClass joins a decoded prefix with ClassNamer's name for a class.
 */
package com.melralix.server.dom.mapping;

import com.melralix.server.support.ClassNamer;

/**
 * <p>Holds fixed tables of classes that are resolved by name on construction
 * and cached in static fields.</p>
 */
public class SignatureTypes
    extends Object
{
    /**
     * <p>Flat table of classes, resolved lazily through the static cache.</p>
     */
    private final Class[] primaryTypes =
            new Class[]{
                cachedClassD == null ? (cachedClassD = loadClass(xorDecode(""))) : cachedClassD,
                cachedClassE == null ? (cachedClassE = loadClass(xorDecode(""))) : cachedClassE,
                cachedClassF == null ? (cachedClassF = loadClass(xorDecode(""))) : cachedClassF,
                cachedClassG == null ? (cachedClassG = loadClass(xorDecode(""))) : cachedClassG,
                cachedClassH == null ? (cachedClassH = loadClass(xorDecode(""))) : cachedClassH,
                cachedClassI == null ? (cachedClassI = loadClass(xorDecode(""))) : cachedClassI,
                cachedClassJ == null ? (cachedClassJ = loadClass(xorDecode(""))) : cachedClassJ,
                cachedClassK == null ? (cachedClassK = loadClass(xorDecode(""))) : cachedClassK,
                cachedClassL == null ? (cachedClassL = loadClass(xorDecode(""))) : cachedClassL,
                cachedClassM == null ? (cachedClassM = loadClass(xorDecode(""))) : cachedClassM,
                cachedClassN == null ? (cachedClassN = loadClass(xorDecode(""))) : cachedClassN,
                cachedClassO == null ? (cachedClassO = loadClass(xorDecode(""))) : cachedClassO,
                cachedClassP == null ? (cachedClassP = loadClass(xorDecode(""))) : cachedClassP,
                cachedClassQ == null ? (cachedClassQ = loadClass(xorDecode(""))) : cachedClassQ,
                cachedClassR == null ? (cachedClassR = loadClass(xorDecode(""))) : cachedClassR,
                cachedClassS == null ? (cachedClassS = loadClass(xorDecode(""))) : cachedClassS,
                cachedClassT == null ? (cachedClassT = loadClass(xorDecode(""))) : cachedClassT,
                cachedClassU == null ? (cachedClassU = loadClass(xorDecode(""))) : cachedClassU,
                cachedClassV == null ? (cachedClassV = loadClass(xorDecode(""))) : cachedClassV,
                cachedClassW == null ? (cachedClassW = loadClass(xorDecode(""))) : cachedClassW,
                cachedClassX == null ? (cachedClassX = loadClass(xorDecode(""))) : cachedClassX,
                cachedClassY == null ? (cachedClassY = loadClass(xorDecode(""))) : cachedClassY,
                cachedClassZ == null ? (cachedClassZ = loadClass(xorDecode(""))) : cachedClassZ,
                cachedClassCapA == null ? (cachedClassCapA = loadClass(xorDecode(""))) : cachedClassCapA,
                cachedClassCapB == null ? (cachedClassCapB = loadClass(xorDecode(""))) : cachedClassCapB,
                cachedClassCapC == null ? (cachedClassCapC = loadClass(xorDecode(""))) : cachedClassCapC,
                cachedClassCapD == null ? (cachedClassCapD = loadClass(xorDecode(""))) : cachedClassCapD,
                cachedClassCapE == null ? (cachedClassCapE = loadClass(xorDecode(""))) : cachedClassCapE,
                cachedClassCapF == null ? (cachedClassCapF = loadClass(xorDecode(""))) : cachedClassCapF,
                cachedClassCapG == null ? (cachedClassCapG = loadClass(xorDecode(""))) : cachedClassCapG,
                cachedClassCapH == null ? (cachedClassCapH = loadClass(xorDecode(""))) : cachedClassCapH,
                cachedClassCapI == null ? (cachedClassCapI = loadClass(xorDecode(""))) : cachedClassCapI,
                cachedClassCapJ == null ? (cachedClassCapJ = loadClass(xorDecode(""))) : cachedClassCapJ,
                cachedClassCapK == null ? (cachedClassCapK = loadClass(xorDecode(""))) : cachedClassCapK,
                cachedClassCapL == null ? (cachedClassCapL = loadClass(xorDecode(""))) : cachedClassCapL,
                cachedClassCapM == null ? (cachedClassCapM = loadClass(xorDecode(""))) : cachedClassCapM,
                cachedClassCapN == null ? (cachedClassCapN = loadClass(xorDecode(""))) : cachedClassCapN,
                cachedClassCapO == null ? (cachedClassCapO = loadClass(xorDecode(""))) : cachedClassCapO,
                cachedClassCapP == null ? (cachedClassCapP = loadClass(xorDecode(""))) : cachedClassCapP,
                cachedClassCapQ == null ? (cachedClassCapQ = loadClass(xorDecode(""))) : cachedClassCapQ,
                cachedClassCapR == null ? (cachedClassCapR = loadClass(xorDecode(""))) : cachedClassCapR,
                cachedClassCapS == null ? (cachedClassCapS = loadClass(xorDecode(""))) : cachedClassCapS,
                cachedClassCapT == null ? (cachedClassCapT = loadClass(xorDecode(""))) : cachedClassCapT,
                cachedClassCapU == null ? (cachedClassCapU = loadClass(xorDecode(""))) : cachedClassCapU,
                cachedClassCapV == null ? (cachedClassCapV = loadClass(xorDecode(""))) : cachedClassCapV,
                cachedClassCapW == null ? (cachedClassCapW = loadClass(xorDecode(""))) : cachedClassCapW,
                cachedClassCapX == null ? (cachedClassCapX = loadClass(xorDecode(""))) : cachedClassCapX,
                cachedClassCapY == null ? (cachedClassCapY = loadClass(xorDecode(""))) : cachedClassCapY,
                cachedClassCapZ == null ? (cachedClassCapZ = loadClass(xorDecode(""))) : cachedClassCapZ,
                cachedClassBa == null ? (cachedClassBa = loadClass(xorDecode(""))) : cachedClassBa,
                cachedClassBb == null ? (cachedClassBb = loadClass(xorDecode(""))) : cachedClassBb,
                cachedClassBc == null ? (cachedClassBc = loadClass(xorDecode(""))) : cachedClassBc,
                cachedClassBd == null ? (cachedClassBd = loadClass(xorDecode(""))) : cachedClassBd,
                cachedClassBe == null ? (cachedClassBe = loadClass(xorDecode(""))) : cachedClassBe,
                cachedClassBf == null ? (cachedClassBf = loadClass(xorDecode(""))) : cachedClassBf,
                cachedClassBg == null ? (cachedClassBg = loadClass(xorDecode(""))) : cachedClassBg,
                cachedClassBh == null ? (cachedClassBh = loadClass(xorDecode(""))) : cachedClassBh,
                cachedClassBi == null ? (cachedClassBi = loadClass(xorDecode(""))) : cachedClassBi,
                cachedClassBj == null ? (cachedClassBj = loadClass(xorDecode(""))) : cachedClassBj,
                cachedClassBk == null ? (cachedClassBk = loadClass(xorDecode(""))) : cachedClassBk,
                cachedClassBl == null ? (cachedClassBl = loadClass(xorDecode(""))) : cachedClassBl,
                cachedClassBm == null ? (cachedClassBm = loadClass(xorDecode(""))) : cachedClassBm,
                cachedClassBn == null ? (cachedClassBn = loadClass(xorDecode(""))) : cachedClassBn,
                cachedClassBo == null ? (cachedClassBo = loadClass(xorDecode(""))) : cachedClassBo,
                cachedClassBp == null ? (cachedClassBp = loadClass(xorDecode(""))) : cachedClassBp,
                cachedClassBq == null ? (cachedClassBq = loadClass(xorDecode(""))) : cachedClassBq,
                cachedClassBr == null ? (cachedClassBr = loadClass(xorDecode(""))) : cachedClassBr,
                cachedClassBs == null ? (cachedClassBs = loadClass(xorDecode(""))) : cachedClassBs,
                cachedClassBt == null ? (cachedClassBt = loadClass(xorDecode(""))) : cachedClassBt,
                cachedClassBu == null ? (cachedClassBu = loadClass(xorDecode(""))) : cachedClassBu,
                cachedClassBv == null ? (cachedClassBv = loadClass(xorDecode(""))) : cachedClassBv,
                cachedClassBw == null ? (cachedClassBw = loadClass(xorDecode(""))) : cachedClassBw,
                cachedClassBx == null ? (cachedClassBx = loadClass(xorDecode(""))) : cachedClassBx,
                cachedClassBy == null ? (cachedClassBy = loadClass(xorDecode(""))) : cachedClassBy,
                cachedClassBz == null ? (cachedClassBz = loadClass(xorDecode(""))) : cachedClassBz,
                cachedClassBA == null ? (cachedClassBA = loadClass(xorDecode(""))) : cachedClassBA,
                cachedClassBB == null ? (cachedClassBB = loadClass(xorDecode(""))) : cachedClassBB,
                cachedClassBC == null ? (cachedClassBC = loadClass(xorDecode(""))) : cachedClassBC,
                cachedClassBD == null ? (cachedClassBD = loadClass(xorDecode(""))) : cachedClassBD,
                cachedClassBE == null ? (cachedClassBE = loadClass(xorDecode(""))) : cachedClassBE,
                cachedClassBF == null ? (cachedClassBF = loadClass(xorDecode(""))) : cachedClassBF,
                cachedClassBG == null ? (cachedClassBG = loadClass(xorDecode(""))) : cachedClassBG,
                cachedClassBH == null ? (cachedClassBH = loadClass(xorDecode(""))) : cachedClassBH,
                cachedClassBI == null ? (cachedClassBI = loadClass(xorDecode(""))) : cachedClassBI,
                cachedClassBJ == null ? (cachedClassBJ = loadClass(xorDecode(""))) : cachedClassBJ,
                cachedClassBK == null ? (cachedClassBK = loadClass(xorDecode(""))) : cachedClassBK,
                cachedClassBL == null ? (cachedClassBL = loadClass(xorDecode(""))) : cachedClassBL,
                cachedClassBM == null ? (cachedClassBM = loadClass(xorDecode(""))) : cachedClassBM,
                cachedClassBN == null ? (cachedClassBN = loadClass(xorDecode(""))) : cachedClassBN,
                cachedClassBO == null ? (cachedClassBO = loadClass(xorDecode(""))) : cachedClassBO,
                cachedClassBP == null ? (cachedClassBP = loadClass(xorDecode(""))) : cachedClassBP,
                cachedClassBQ == null ? (cachedClassBQ = loadClass(xorDecode(""))) : cachedClassBQ,
                cachedClassBR == null ? (cachedClassBR = loadClass(xorDecode(""))) : cachedClassBR,
                cachedClassBS == null ? (cachedClassBS = loadClass(xorDecode(""))) : cachedClassBS,
                cachedClassBT == null ? (cachedClassBT = loadClass(xorDecode(""))) : cachedClassBT,
                cachedClassBU == null ? (cachedClassBU = loadClass(xorDecode(""))) : cachedClassBU,
                cachedClassBV == null ? (cachedClassBV = loadClass(xorDecode(""))) : cachedClassBV,
                cachedClassBW == null ? (cachedClassBW = loadClass(xorDecode(""))) : cachedClassBW,
                cachedClassBX == null ? (cachedClassBX = loadClass(xorDecode(""))) : cachedClassBX,
                cachedClassBY == null ? (cachedClassBY = loadClass(xorDecode(""))) : cachedClassBY,
                cachedClassBZ == null ? (cachedClassBZ = loadClass(xorDecode(""))) : cachedClassBZ,
            };

    /**
     * <p>Groups of classes; each group starts with a class from the flat
     * table followed by further classes.</p>
     */
    private final Class[][] nestedTypes =
            new Class[][]{
                {cachedClassH == null ? (cachedClassH = loadClass(xorDecode(""))) : cachedClassH, cachedClassCa == null ? (cachedClassCa = loadClass(xorDecode(""))) : cachedClassCa, cachedClassCb == null ? (cachedClassCb = loadClass(xorDecode(""))) : cachedClassCb, cachedClassCc == null ? (cachedClassCc = loadClass(xorDecode(""))) : cachedClassCc, cachedClassCd == null ? (cachedClassCd = loadClass(xorDecode(""))) : cachedClassCd, cachedClassCe == null ? (cachedClassCe = loadClass(xorDecode(""))) : cachedClassCe, cachedClassCf == null ? (cachedClassCf = loadClass(xorDecode(""))) : cachedClassCf},
                {cachedClassL == null ? (cachedClassL = loadClass(xorDecode(""))) : cachedClassL, cachedClassCg == null ? (cachedClassCg = loadClass(xorDecode(""))) : cachedClassCg},
                {cachedClassS == null ? (cachedClassS = loadClass(xorDecode(""))) : cachedClassS, cachedClassCh == null ? (cachedClassCh = loadClass(xorDecode(""))) : cachedClassCh},
                {cachedClassCapD == null ? (cachedClassCapD = loadClass(xorDecode(""))) : cachedClassCapD, cachedClassCi == null ? (cachedClassCi = loadClass(xorDecode(""))) : cachedClassCi},
                {cachedClassBc == null ? (cachedClassBc = loadClass(xorDecode(""))) : cachedClassBc, cachedClassCj == null ? (cachedClassCj = loadClass(xorDecode(""))) : cachedClassCj},
                {cachedClassBt == null ? (cachedClassBt = loadClass(xorDecode(""))) : cachedClassBt, cachedClassCh == null ? (cachedClassCh = loadClass(xorDecode(""))) : cachedClassCh},
                {cachedClassBJ == null ? (cachedClassBJ = loadClass(xorDecode(""))) : cachedClassBJ, cachedClassCh == null ? (cachedClassCh = loadClass(xorDecode(""))) : cachedClassCh},
            };

    /**
     * <p>Second flat table of classes.</p>
     */
    private final Class[] secondaryTypes =
            new Class[]{
                cachedClassCk == null ? (cachedClassCk = loadClass(xorDecode(""))) : cachedClassCk,
                cachedClassCl == null ? (cachedClassCl = loadClass(xorDecode(""))) : cachedClassCl,
            };

    /**
     * <p>Cache of the resolved classes</p>
     */
    static Class cachedClassD;
    /**
     * Each of these static fields starts as null and is written the first time a table entry names
     * it. After that, every new instance reads the stored Class instead of calling loadClass
     * again. They are package-private and not final, so other code in this package can read or
     * overwrite them, and later constructions pick up whatever value was written.
     */
    static Class cachedClassE;
    static Class cachedClassF;
    static Class cachedClassG;
    /**
     * Read by the primary table and again as the head of the first group. By the time the grouped
     * table is built, this field is already set, so no second load happens for it.
     */
    static Class cachedClassH;
    static Class cachedClassI;
    static Class cachedClassJ;
    static Class cachedClassK;
    static Class cachedClassL;
    static Class cachedClassM;
    static Class cachedClassN;
    static Class cachedClassO;
    static Class cachedClassP;
    static Class cachedClassQ;
    static Class cachedClassR;
    static Class cachedClassS;
    static Class cachedClassT;
    static Class cachedClassU;
    static Class cachedClassV;
    static Class cachedClassW;
    static Class cachedClassX;
    static Class cachedClassY;
    static Class cachedClassZ;
    static Class cachedClassCapA;
    static Class cachedClassCapB;
    static Class cachedClassCapC;
    static Class cachedClassCapD;
    static Class cachedClassCapE;
    static Class cachedClassCapF;
    static Class cachedClassCapG;
    static Class cachedClassCapH;
    static Class cachedClassCapI;
    static Class cachedClassCapJ;
    static Class cachedClassCapK;
    static Class cachedClassCapL;
    static Class cachedClassCapM;
    static Class cachedClassCapN;
    static Class cachedClassCapO;
    static Class cachedClassCapP;
    static Class cachedClassCapQ;
    static Class cachedClassCapR;
    static Class cachedClassCapS;
    static Class cachedClassCapT;
    static Class cachedClassCapU;
    static Class cachedClassCapV;
    static Class cachedClassCapW;
    static Class cachedClassCapX;
    static Class cachedClassCapY;
    static Class cachedClassCapZ;
    static Class cachedClassBa;
    static Class cachedClassBb;
    static Class cachedClassBc;
    static Class cachedClassBd;
    static Class cachedClassBe;
    static Class cachedClassBf;
    static Class cachedClassBg;
    static Class cachedClassBh;
    static Class cachedClassBi;
    static Class cachedClassBj;
    static Class cachedClassBk;
    static Class cachedClassBl;
    static Class cachedClassBm;
    static Class cachedClassBn;
    static Class cachedClassBo;
    static Class cachedClassBp;
    static Class cachedClassBq;
    static Class cachedClassBr;
    static Class cachedClassBs;
    static Class cachedClassBt;
    static Class cachedClassBu;
    static Class cachedClassBv;
    static Class cachedClassBw;
    static Class cachedClassBx;
    static Class cachedClassBy;
    static Class cachedClassBz;
    static Class cachedClassBA;
    static Class cachedClassBB;
    static Class cachedClassBC;
    static Class cachedClassBD;
    static Class cachedClassBE;
    static Class cachedClassBF;
    static Class cachedClassBG;
    static Class cachedClassBH;
    static Class cachedClassBI;
    static Class cachedClassBJ;
    static Class cachedClassBK;
    static Class cachedClassBL;
    static Class cachedClassBM;
    static Class cachedClassBN;
    static Class cachedClassBO;
    static Class cachedClassBP;
    static Class cachedClassBQ;
    static Class cachedClassBR;
    static Class cachedClassBS;
    static Class cachedClassBT;
    static Class cachedClassBU;
    static Class cachedClassBV;
    static Class cachedClassBW;
    static Class cachedClassBX;
    static Class cachedClassBY;
    static Class cachedClassBZ;
    /**
     * Ca through Cj are named only by the grouped table, so they stay null until construction
     * reaches that initializer. A load failure anywhere in the primary table leaves all of them
     * unset.
     */
    static Class cachedClassCa;
    static Class cachedClassCb;
    static Class cachedClassCc;
    static Class cachedClassCd;
    static Class cachedClassCe;
    static Class cachedClassCf;
    static Class cachedClassCg;
    /**
     * Ch appears in three separate groups, so after a single load all three groups hold the same
     * Class object.
     */
    static Class cachedClassCh;
    static Class cachedClassCi;
    static Class cachedClassCj;
    /**
     * Ck and Cl are named only by the secondary table, which is the last of the three initializers
     * to run. A failure in either earlier table leaves both of these null.
     */
    static Class cachedClassCk;
    static Class cachedClassCl;

    public static int lookupCount;

    /**
     * @return the flat table of classes
     */
    public Class[] getPrimaryTypes()
    {
        // The field itself is returned, not a copy. Storing into the array changes what every
        // later caller on this instance sees, while the static cache fields keep their own
        // references.
        return primaryTypes;
    }

    /**
     * @return the grouped classes
     */
    public Class[][] getNestedTypes()
    {
        // Returns the outer array, and each inner group is shared in the same way rather than
        // copied. The groups differ in length: the first has seven entries and the rest have two.
        // Callers should use each group's own length rather than assume a fixed width.
        return nestedTypes;
    }

    /**
     * Returns the second flat table as the same array object the field holds. Because this table
     * is built last, a successfully constructed instance always has it filled.
     */
    public Class[] getSecondaryTypes()
    {
        return secondaryTypes;
    }

    /**
     * <p>Builds a description of the given class.</p>
     *
     * @param clazz is the target class to be described
     * @return the description of this target class
     */
    public String describeClass( final Class clazz )
    {
        // The prefix comes from xorDecode and is joined to the result of ClassNamer.nameOf by
        // string concatenation. If nameOf returns null, Java concatenation appends the text null
        // after the prefix rather than throwing.
        return ( xorDecode("") + ClassNamer.nameOf(clazz) );
    }

    /**
     * <p>Loads a class by its name.</p>
     *
     * @param name is the name of the class to be loaded
     * @return the loaded class
     * @throws java.lang.NoClassDefFoundError if the class could not be resolved
     */
    static Class loadClass( final String name )
    {
        // Called once per null cache field during construction, so a failure here aborts the
        // constructor of SignatureTypes itself.
        try
        {
            // The one-argument Class.forName uses the class loader that loaded SignatureTypes and
            // initializes the named class. The static initializers of each named class therefore
            // run during the first construction of this type.
            return ( Class.forName( name ) );
        }
        catch (ClassNotFoundException badClass)
        {
            // ClassNotFoundException is checked and cannot escape a field initializer, so it is
            // rethrown as the unchecked NoClassDefFoundError, with the original exception kept as
            // its cause. The construction then fails, but cache fields set by earlier entries keep
            // their values. A later construction skips those and retries from the entry that
            // failed.
            throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(badClass));
        }
    }

    /**
     * Applies a repeating per-character XOR: each char is XORed with one of five fixed keys chosen
     * by its index modulo 5, so the key sequence repeats every five characters. Because XOR is its
     * own inverse, passing the output through again gives back the input. The result always has
     * the same length as the input.
     */
    private static String xorDecode(String in) {
        int i;
        // toCharArray returns a fresh array, so the caller's String is never modified. A null
        // argument throws NullPointerException here.
        char[] ca = in.toCharArray();
        // The loop body is the single switch statement below, so no braces are needed; each
        // iteration rewrites exactly one character in place.
        for (i = 0; i < ca.length; i++)
            switch (i % 5) {
                // Handles indexes 0, 5, 10 and so on.
                case 0 : ca[i] = (char)(ca[i] ^ 8);
                    break;
                // Handles indexes 1, 6, 11 and so on.
                case 1 : ca[i] = (char)(ca[i] ^ 28);
                    break;
                case 2 : ca[i] = (char)(ca[i] ^ 81);
                    break;
                case 3 : ca[i] = (char)(ca[i] ^ 90);
                    break;
                // The default branch only sees indexes whose remainder is 4, the one value left
                // after cases 0 to 3, since i is never negative.
                default : ca[i] = (char)(ca[i] ^ 114);
                    break;
            }
        // The casts to char keep each result within 16 bits. XOR of two values below 65536 cannot
        // leave that range, so no bits are lost, and the new String is built from the rewritten
        // copy.
        return new String(ca);
    }
}
