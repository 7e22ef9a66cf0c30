/*
 * Builds three tables of Class objects each time an instance is created: a flat primary list, a
 * ragged nested table and a two-entry secondary list, resolving each entry by passing a string
 * through decode and then loadClass. Each resolved class is stored in a package-visible static
 * field, so later instances and later slots reuse it instead of calling Class.forName again, and
 * the nested table reads several of the same static caches as the primary list. Because the arrays
 * are instance field initializers, all loading happens during construction, in declaration order,
 * and a class that cannot be found makes construction throw. The getters hand out the arrays, and
 * describeClass joins a decoded prefix with a name from ClassNamer.
 */
package com.melralix.server.dom.classes;

import com.melralix.server.support.ClassNamer;

/**
 * Has only the implicit no-argument constructor, which runs the three array initializers in order:
 * primaryTypes, then nestedTypes, then secondaryTypes. The first construction does the
 * Class.forName work for every entry whose cache is still null. Later constructions only read the
 * static caches, but each one still allocates fresh arrays.
 */
public class ClassTable
{

    /**
     * First of the static caches. It is null until the first construction resolves it, and after
     * that it is shared by every instance. The other caches are declared near the end of the
     * class. An instance initializer may read a static field declared later, and any static field
     * holds null before it is assigned, so each null check below is valid on the first
     * construction.
     */
    static Class cachedPrimaryType0;
    // Class literals resolved lazily by name and cached in the static fields below.
    private final Class primaryTypes[] = {
        cachedPrimaryType0 == null ? (cachedPrimaryType0 = loadClass(decode(""))) : cachedPrimaryType0,
        cachedPrimaryType1 == null ? (cachedPrimaryType1 = loadClass(decode(""))) : cachedPrimaryType1,
        cachedPrimaryType2 == null ? (cachedPrimaryType2 = loadClass(decode(""))) : cachedPrimaryType2,
        cachedPrimaryType3 == null ? (cachedPrimaryType3 = loadClass(decode(""))) : cachedPrimaryType3,
        cachedPrimaryType4 == null ? (cachedPrimaryType4 = loadClass(decode(""))) : cachedPrimaryType4,
        cachedPrimaryType5 == null ? (cachedPrimaryType5 = loadClass(decode(""))) : cachedPrimaryType5,
        cachedPrimaryType6 == null ? (cachedPrimaryType6 = loadClass(decode(""))) : cachedPrimaryType6,
        cachedPrimaryType7 == null ? (cachedPrimaryType7 = loadClass(decode(""))) : cachedPrimaryType7,
        cachedPrimaryType8 == null ? (cachedPrimaryType8 = loadClass(decode(""))) : cachedPrimaryType8,
        cachedPrimaryType9 == null ? (cachedPrimaryType9 = loadClass(decode(""))) : cachedPrimaryType9,
        cachedPrimaryType10 == null ? (cachedPrimaryType10 = loadClass(decode(""))) : cachedPrimaryType10,
        cachedPrimaryType11 == null ? (cachedPrimaryType11 = loadClass(decode(""))) : cachedPrimaryType11,
        cachedPrimaryType12 == null ? (cachedPrimaryType12 = loadClass(decode(""))) : cachedPrimaryType12,
        cachedPrimaryType13 == null ? (cachedPrimaryType13 = loadClass(decode(""))) : cachedPrimaryType13,
        cachedPrimaryType14 == null ? (cachedPrimaryType14 = loadClass(decode(""))) : cachedPrimaryType14,
        cachedPrimaryType15 == null ? (cachedPrimaryType15 = loadClass(decode(""))) : cachedPrimaryType15,
        cachedPrimaryType16 == null ? (cachedPrimaryType16 = loadClass(decode(""))) : cachedPrimaryType16,
        cachedPrimaryType17 == null ? (cachedPrimaryType17 = loadClass(decode(""))) : cachedPrimaryType17,
        cachedPrimaryType18 == null ? (cachedPrimaryType18 = loadClass(decode(""))) : cachedPrimaryType18,
        cachedPrimaryType19 == null ? (cachedPrimaryType19 = loadClass(decode(""))) : cachedPrimaryType19,
        cachedPrimaryType20 == null ? (cachedPrimaryType20 = loadClass(decode(""))) : cachedPrimaryType20,
        cachedPrimaryType21 == null ? (cachedPrimaryType21 = loadClass(decode(""))) : cachedPrimaryType21,
        cachedPrimaryType22 == null ? (cachedPrimaryType22 = loadClass(decode(""))) : cachedPrimaryType22,
        cachedPrimaryType23 == null ? (cachedPrimaryType23 = loadClass(decode(""))) : cachedPrimaryType23,
        cachedPrimaryType24 == null ? (cachedPrimaryType24 = loadClass(decode(""))) : cachedPrimaryType24,
        cachedPrimaryType25 == null ? (cachedPrimaryType25 = loadClass(decode(""))) : cachedPrimaryType25,
        cachedPrimaryType26 == null ? (cachedPrimaryType26 = loadClass(decode(""))) : cachedPrimaryType26,
        cachedPrimaryType27 == null ? (cachedPrimaryType27 = loadClass(decode(""))) : cachedPrimaryType27,
        cachedPrimaryType28 == null ? (cachedPrimaryType28 = loadClass(decode(""))) : cachedPrimaryType28,
        cachedPrimaryType29 == null ? (cachedPrimaryType29 = loadClass(decode(""))) : cachedPrimaryType29,
        cachedPrimaryType30 == null ? (cachedPrimaryType30 = loadClass(decode(""))) : cachedPrimaryType30,
        cachedPrimaryType31 == null ? (cachedPrimaryType31 = loadClass(decode(""))) : cachedPrimaryType31,
        cachedPrimaryType32 == null ? (cachedPrimaryType32 = loadClass(decode(""))) : cachedPrimaryType32,
        cachedPrimaryType33 == null ? (cachedPrimaryType33 = loadClass(decode(""))) : cachedPrimaryType33,
        cachedPrimaryType34 == null ? (cachedPrimaryType34 = loadClass(decode(""))) : cachedPrimaryType34,
        cachedPrimaryType35 == null ? (cachedPrimaryType35 = loadClass(decode(""))) : cachedPrimaryType35,
        cachedPrimaryType36 == null ? (cachedPrimaryType36 = loadClass(decode(""))) : cachedPrimaryType36,
        cachedPrimaryType37 == null ? (cachedPrimaryType37 = loadClass(decode(""))) : cachedPrimaryType37,
        cachedPrimaryType38 == null ? (cachedPrimaryType38 = loadClass(decode(""))) : cachedPrimaryType38,
        cachedPrimaryType39 == null ? (cachedPrimaryType39 = loadClass(decode(""))) : cachedPrimaryType39,
        cachedPrimaryType40 == null ? (cachedPrimaryType40 = loadClass(decode(""))) : cachedPrimaryType40,
        cachedPrimaryType41 == null ? (cachedPrimaryType41 = loadClass(decode(""))) : cachedPrimaryType41,
        cachedPrimaryType42 == null ? (cachedPrimaryType42 = loadClass(decode(""))) : cachedPrimaryType42,
        cachedPrimaryType43 == null ? (cachedPrimaryType43 = loadClass(decode(""))) : cachedPrimaryType43,
        cachedPrimaryType44 == null ? (cachedPrimaryType44 = loadClass(decode(""))) : cachedPrimaryType44,
        cachedPrimaryType45 == null ? (cachedPrimaryType45 = loadClass(decode(""))) : cachedPrimaryType45,
        cachedPrimaryType46 == null ? (cachedPrimaryType46 = loadClass(decode(""))) : cachedPrimaryType46,
        cachedPrimaryType47 == null ? (cachedPrimaryType47 = loadClass(decode(""))) : cachedPrimaryType47,
        cachedPrimaryType48 == null ? (cachedPrimaryType48 = loadClass(decode(""))) : cachedPrimaryType48,
        cachedPrimaryType49 == null ? (cachedPrimaryType49 = loadClass(decode(""))) : cachedPrimaryType49,
        cachedPrimaryType50 == null ? (cachedPrimaryType50 = loadClass(decode(""))) : cachedPrimaryType50,
        cachedPrimaryType51 == null ? (cachedPrimaryType51 = loadClass(decode(""))) : cachedPrimaryType51,
        cachedPrimaryType52 == null ? (cachedPrimaryType52 = loadClass(decode(""))) : cachedPrimaryType52,
        cachedPrimaryType53 == null ? (cachedPrimaryType53 = loadClass(decode(""))) : cachedPrimaryType53,
        cachedPrimaryType54 == null ? (cachedPrimaryType54 = loadClass(decode(""))) : cachedPrimaryType54,
        cachedPrimaryType55 == null ? (cachedPrimaryType55 = loadClass(decode(""))) : cachedPrimaryType55,
        cachedPrimaryType56 == null ? (cachedPrimaryType56 = loadClass(decode(""))) : cachedPrimaryType56,
        cachedPrimaryType57 == null ? (cachedPrimaryType57 = loadClass(decode(""))) : cachedPrimaryType57,
        cachedPrimaryType58 == null ? (cachedPrimaryType58 = loadClass(decode(""))) : cachedPrimaryType58,
        cachedPrimaryType59 == null ? (cachedPrimaryType59 = loadClass(decode(""))) : cachedPrimaryType59,
        cachedPrimaryType60 == null ? (cachedPrimaryType60 = loadClass(decode(""))) : cachedPrimaryType60,
        cachedPrimaryType61 == null ? (cachedPrimaryType61 = loadClass(decode(""))) : cachedPrimaryType61,
        cachedPrimaryType62 == null ? (cachedPrimaryType62 = loadClass(decode(""))) : cachedPrimaryType62,
        cachedPrimaryType63 == null ? (cachedPrimaryType63 = loadClass(decode(""))) : cachedPrimaryType63,
        cachedPrimaryType64 == null ? (cachedPrimaryType64 = loadClass(decode(""))) : cachedPrimaryType64,
        cachedPrimaryType65 == null ? (cachedPrimaryType65 = loadClass(decode(""))) : cachedPrimaryType65,
        cachedPrimaryType66 == null ? (cachedPrimaryType66 = loadClass(decode(""))) : cachedPrimaryType66,
        cachedPrimaryType67 == null ? (cachedPrimaryType67 = loadClass(decode(""))) : cachedPrimaryType67,
        cachedPrimaryType68 == null ? (cachedPrimaryType68 = loadClass(decode(""))) : cachedPrimaryType68,
        cachedPrimaryType69 == null ? (cachedPrimaryType69 = loadClass(decode(""))) : cachedPrimaryType69,
        cachedPrimaryType70 == null ? (cachedPrimaryType70 = loadClass(decode(""))) : cachedPrimaryType70,
        cachedPrimaryType71 == null ? (cachedPrimaryType71 = loadClass(decode(""))) : cachedPrimaryType71,
        cachedPrimaryType72 == null ? (cachedPrimaryType72 = loadClass(decode(""))) : cachedPrimaryType72,
        cachedPrimaryType73 == null ? (cachedPrimaryType73 = loadClass(decode(""))) : cachedPrimaryType73,
        cachedPrimaryType74 == null ? (cachedPrimaryType74 = loadClass(decode(""))) : cachedPrimaryType74,
        cachedPrimaryType75 == null ? (cachedPrimaryType75 = loadClass(decode(""))) : cachedPrimaryType75,
        cachedPrimaryType76 == null ? (cachedPrimaryType76 = loadClass(decode(""))) : cachedPrimaryType76,
        cachedPrimaryType77 == null ? (cachedPrimaryType77 = loadClass(decode(""))) : cachedPrimaryType77,
        cachedPrimaryType78 == null ? (cachedPrimaryType78 = loadClass(decode(""))) : cachedPrimaryType78,
        cachedPrimaryType79 == null ? (cachedPrimaryType79 = loadClass(decode(""))) : cachedPrimaryType79,
        cachedPrimaryType80 == null ? (cachedPrimaryType80 = loadClass(decode(""))) : cachedPrimaryType80,
        cachedPrimaryType81 == null ? (cachedPrimaryType81 = loadClass(decode(""))) : cachedPrimaryType81,
        cachedPrimaryType82 == null ? (cachedPrimaryType82 = loadClass(decode(""))) : cachedPrimaryType82,
        cachedPrimaryType83 == null ? (cachedPrimaryType83 = loadClass(decode(""))) : cachedPrimaryType83,
        cachedPrimaryType84 == null ? (cachedPrimaryType84 = loadClass(decode(""))) : cachedPrimaryType84,
        cachedPrimaryType85 == null ? (cachedPrimaryType85 = loadClass(decode(""))) : cachedPrimaryType85,
        cachedPrimaryType86 == null ? (cachedPrimaryType86 = loadClass(decode(""))) : cachedPrimaryType86,
        cachedPrimaryType87 == null ? (cachedPrimaryType87 = loadClass(decode(""))) : cachedPrimaryType87,
        cachedPrimaryType88 == null ? (cachedPrimaryType88 = loadClass(decode(""))) : cachedPrimaryType88,
        cachedPrimaryType89 == null ? (cachedPrimaryType89 = loadClass(decode(""))) : cachedPrimaryType89,
        cachedPrimaryType90 == null ? (cachedPrimaryType90 = loadClass(decode(""))) : cachedPrimaryType90,
        cachedPrimaryType91 == null ? (cachedPrimaryType91 = loadClass(decode(""))) : cachedPrimaryType91,
        cachedPrimaryType92 == null ? (cachedPrimaryType92 = loadClass(decode(""))) : cachedPrimaryType92,
        cachedPrimaryType93 == null ? (cachedPrimaryType93 = loadClass(decode(""))) : cachedPrimaryType93,
        cachedPrimaryType94 == null ? (cachedPrimaryType94 = loadClass(decode(""))) : cachedPrimaryType94,
        cachedPrimaryType95 == null ? (cachedPrimaryType95 = loadClass(decode(""))) : cachedPrimaryType95,
        cachedPrimaryType96 == null ? (cachedPrimaryType96 = loadClass(decode(""))) : cachedPrimaryType96,
        cachedPrimaryType97 == null ? (cachedPrimaryType97 = loadClass(decode(""))) : cachedPrimaryType97,
        cachedPrimaryType98 == null ? (cachedPrimaryType98 = loadClass(decode(""))) : cachedPrimaryType98,
        cachedPrimaryType99 == null ? (cachedPrimaryType99 = loadClass(decode(""))) : cachedPrimaryType99,
        cachedPrimaryType100 == null ? (cachedPrimaryType100 = loadClass(decode(""))) : cachedPrimaryType100,
        cachedPrimaryType101 == null ? (cachedPrimaryType101 = loadClass(decode(""))) : cachedPrimaryType101
    };
    /**
     * A ragged table of eight rows: row 0 holds seven classes and each other row holds two. Slot 0
     * of every row reuses a primary cache (rows 0 to 7 use primary caches 4, 12, 8, 15, 26, 51, 68
     * and 84), so that slot is the same Class object found at that index of primaryTypes. Slot 1
     * of rows 3, 6 and 7 reads the single cache cachedNestedType3_1, so those three rows share one
     * second class. Editing a row means keeping the cache names in step with the rows that share
     * them.
     */
    private final Class nestedTypes[][] = {
        {
            cachedPrimaryType4 == null ? (cachedPrimaryType4 = loadClass(decode(""))) : cachedPrimaryType4,
            cachedNestedType0_1 == null ? (cachedNestedType0_1 = loadClass(decode(""))) : cachedNestedType0_1,
            cachedNestedType0_2 == null ? (cachedNestedType0_2 = loadClass(decode(""))) : cachedNestedType0_2,
            cachedNestedType0_3 == null ? (cachedNestedType0_3 = loadClass(decode(""))) : cachedNestedType0_3,
            cachedNestedType0_4 == null ? (cachedNestedType0_4 = loadClass(decode(""))) : cachedNestedType0_4,
            cachedNestedType0_5 == null ? (cachedNestedType0_5 = loadClass(decode(""))) : cachedNestedType0_5,
            cachedNestedType0_6 == null ? (cachedNestedType0_6 = loadClass(decode(""))) : cachedNestedType0_6
        }, {
            cachedPrimaryType12 == null ? (cachedPrimaryType12 = loadClass(decode(""))) : cachedPrimaryType12,
            cachedNestedType1_1 == null ? (cachedNestedType1_1 = loadClass(decode(""))) : cachedNestedType1_1
        }, {
            cachedPrimaryType8 == null ? (cachedPrimaryType8 = loadClass(decode(""))) : cachedPrimaryType8,
            cachedNestedType2_1 == null ? (cachedNestedType2_1 = loadClass(decode(""))) : cachedNestedType2_1
        }, {
            cachedPrimaryType15 == null ? (cachedPrimaryType15 = loadClass(decode(""))) : cachedPrimaryType15,
            cachedNestedType3_1 == null ? (cachedNestedType3_1 = loadClass(decode(""))) : cachedNestedType3_1
        }, {
            cachedPrimaryType26 == null ? (cachedPrimaryType26 = loadClass(decode(""))) : cachedPrimaryType26,
            cachedNestedType4_1 == null ? (cachedNestedType4_1 = loadClass(decode(""))) : cachedNestedType4_1
        }, {
            cachedPrimaryType51 == null ? (cachedPrimaryType51 = loadClass(decode(""))) : cachedPrimaryType51,
            cachedNestedType5_1 == null ? (cachedNestedType5_1 = loadClass(decode(""))) : cachedNestedType5_1
        }, {
            cachedPrimaryType68 == null ? (cachedPrimaryType68 = loadClass(decode(""))) : cachedPrimaryType68,
            cachedNestedType3_1 == null ? (cachedNestedType3_1 = loadClass(decode(""))) : cachedNestedType3_1
        }, {
            cachedPrimaryType84 == null ? (cachedPrimaryType84 = loadClass(decode(""))) : cachedPrimaryType84,
            cachedNestedType3_1 == null ? (cachedNestedType3_1 = loadClass(decode(""))) : cachedNestedType3_1
        }
    };
    /**
     * Resolved last, after both other tables, so a failure here happens only once every primary
     * and nested entry has already been cached.
     */
    private final Class secondaryTypes[] = {
        cachedSecondaryType0 == null ? (cachedSecondaryType0 = loadClass(decode(""))) : cachedSecondaryType0,
        cachedSecondaryType1 == null ? (cachedSecondaryType1 = loadClass(decode(""))) : cachedSecondaryType1
    };
    /**
     * Static and non-final, so a single value is shared by all instances and starts as false.
     */
    public static boolean enabled;

    /**
     * Returns the instance's own array rather than a copy. A caller that writes into it changes
     * what this object returns afterwards, but the static caches stay as they are.
     */
    public Class[] getPrimaryTypes()
    {
        return primaryTypes;
    }

    /**
     * Returns the live outer array, so the caller can reach and replace whole rows as well as
     * single entries. Row lengths differ (seven in row 0, two elsewhere), so callers must read
     * each row's length instead of assuming a fixed width.
     */
    public Class[][] getNestedTypes()
    {
        return nestedTypes;
    }

    /**
     * Like the other getters, it returns the instance's own array, so changes made through the
     * result persist on this object.
     */
    public Class[] getSecondaryTypes()
    {
        return secondaryTypes;
    }

    /**
     * Builds its result by decoding a fixed prefix, then appending whatever ClassNamer.nameOf
     * returns for the argument. What happens for a null argument depends on ClassNamer. The prefix
     * is decoded again on each call rather than cached.
     */
    public String describeClass(Class clazz)
    {
        return (new StringBuffer(decode(""))).append(ClassNamer.nameOf(clazz)).toString();
    }

    /**
     * Package-visible and static, so the field initializers can call it before any instance state
     * exists. It returns the loaded class or throws, and never returns null.
     */
    static Class loadClass(String className)
    {
        try
        {
            // The one-argument Class.forName loads through the class loader that defined
            // ClassTable and initializes the named class. A static initializer in that class
            // therefore runs here, during ClassTable construction.
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe)
        {
            // Field initializers may not throw checked exceptions when the constructor declares
            // none, so ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError
            // with the original kept as its cause. initCause returns Throwable, which is why the
            // cast is needed before throwing. Caches assigned before the failing entry stay set,
            // so a later construction skips them and retries only from the first cache that is
            // still null.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
        }
    }

    // XOR-decodes an obfuscated string with a repeating five-value key.
    private static String decode(String encoded)
    {
        // Works on a copy of the characters, so the argument string is left unchanged. A null
        // argument throws NullPointerException at this call.
        char chars[] = encoded.toCharArray();
        int length = chars.length;
        for(int index = 0; index < length; index++)
        {
            int keyValue;
            // Picks the key from the position modulo 5, so the five key values repeat every five
            // characters. For example, index 0 uses 77, index 6 uses 38 (6 % 5 = 1) and index 12
            // uses 114 (12 % 5 = 2).
            switch(index % 5)
            {
                case 0:
                    keyValue = 77;
                    break;
                case 1:
                    keyValue = 38;
                    break;
                case 2:
                    keyValue = 114;
                    break;
                case 3:
                    keyValue = 124;
                    break;
                default:
                    keyValue = 19;
                    break;
            }
            // XOR is its own inverse, so applying the same keyed pass twice restores the input,
            // and the output has exactly as many characters as the input. Every key value is below
            // 128, so only the low seven bits of each char change and the cast back to char loses
            // nothing. For example, a char with value 100 at index 0 becomes 100 ^ 77 = 41.
            chars[index] = (char)(chars[index] ^ keyValue);
        }

        // A new String is built from the modified copy, so each call returns a fresh object.
        return new String(chars);
    }

    /**
     * The remaining primary caches. Each is null until the first construction resolves its slot,
     * and all of them are package-visible and static, so any code in the package can read or reset
     * them. Setting one back to null makes the next construction load that class again.
     */
    static Class cachedPrimaryType1;
    static Class cachedPrimaryType2;
    static Class cachedPrimaryType3;
    static Class cachedPrimaryType4;
    static Class cachedPrimaryType5;
    static Class cachedPrimaryType6;
    static Class cachedPrimaryType7;
    static Class cachedPrimaryType8;
    static Class cachedPrimaryType9;
    static Class cachedPrimaryType10;
    static Class cachedPrimaryType11;
    static Class cachedPrimaryType12;
    static Class cachedPrimaryType13;
    static Class cachedPrimaryType14;
    static Class cachedPrimaryType15;
    static Class cachedPrimaryType16;
    static Class cachedPrimaryType17;
    static Class cachedPrimaryType18;
    static Class cachedPrimaryType19;
    static Class cachedPrimaryType20;
    static Class cachedPrimaryType21;
    static Class cachedPrimaryType22;
    static Class cachedPrimaryType23;
    static Class cachedPrimaryType24;
    static Class cachedPrimaryType25;
    static Class cachedPrimaryType26;
    static Class cachedPrimaryType27;
    static Class cachedPrimaryType28;
    static Class cachedPrimaryType29;
    static Class cachedPrimaryType30;
    static Class cachedPrimaryType31;
    static Class cachedPrimaryType32;
    static Class cachedPrimaryType33;
    static Class cachedPrimaryType34;
    static Class cachedPrimaryType35;
    static Class cachedPrimaryType36;
    static Class cachedPrimaryType37;
    static Class cachedPrimaryType38;
    static Class cachedPrimaryType39;
    static Class cachedPrimaryType40;
    static Class cachedPrimaryType41;
    static Class cachedPrimaryType42;
    static Class cachedPrimaryType43;
    static Class cachedPrimaryType44;
    static Class cachedPrimaryType45;
    static Class cachedPrimaryType46;
    static Class cachedPrimaryType47;
    static Class cachedPrimaryType48;
    static Class cachedPrimaryType49;
    static Class cachedPrimaryType50;
    static Class cachedPrimaryType51;
    static Class cachedPrimaryType52;
    static Class cachedPrimaryType53;
    static Class cachedPrimaryType54;
    static Class cachedPrimaryType55;
    static Class cachedPrimaryType56;
    static Class cachedPrimaryType57;
    static Class cachedPrimaryType58;
    static Class cachedPrimaryType59;
    static Class cachedPrimaryType60;
    static Class cachedPrimaryType61;
    static Class cachedPrimaryType62;
    static Class cachedPrimaryType63;
    static Class cachedPrimaryType64;
    static Class cachedPrimaryType65;
    static Class cachedPrimaryType66;
    static Class cachedPrimaryType67;
    static Class cachedPrimaryType68;
    static Class cachedPrimaryType69;
    static Class cachedPrimaryType70;
    static Class cachedPrimaryType71;
    static Class cachedPrimaryType72;
    static Class cachedPrimaryType73;
    static Class cachedPrimaryType74;
    static Class cachedPrimaryType75;
    static Class cachedPrimaryType76;
    static Class cachedPrimaryType77;
    static Class cachedPrimaryType78;
    static Class cachedPrimaryType79;
    static Class cachedPrimaryType80;
    static Class cachedPrimaryType81;
    static Class cachedPrimaryType82;
    static Class cachedPrimaryType83;
    static Class cachedPrimaryType84;
    static Class cachedPrimaryType85;
    static Class cachedPrimaryType86;
    static Class cachedPrimaryType87;
    static Class cachedPrimaryType88;
    static Class cachedPrimaryType89;
    static Class cachedPrimaryType90;
    static Class cachedPrimaryType91;
    static Class cachedPrimaryType92;
    static Class cachedPrimaryType93;
    static Class cachedPrimaryType94;
    static Class cachedPrimaryType95;
    static Class cachedPrimaryType96;
    static Class cachedPrimaryType97;
    static Class cachedPrimaryType98;
    static Class cachedPrimaryType99;
    static Class cachedPrimaryType100;
    static Class cachedPrimaryType101;
    /**
     * Caches used only by nestedTypes. The suffix gives the row and then the slot, so
     * cachedNestedType0_6 fills the last slot of row 0. Slot 0 of each row never has a nested
     * cache, because it reuses a primary cache.
     */
    static Class cachedNestedType0_1;
    static Class cachedNestedType0_2;
    static Class cachedNestedType0_3;
    static Class cachedNestedType0_4;
    static Class cachedNestedType0_5;
    static Class cachedNestedType0_6;
    static Class cachedNestedType1_1;
    static Class cachedNestedType2_1;
    /**
     * Read by rows 3, 6 and 7, so it is resolved at most once per cache lifetime, no matter how
     * many rows refer to it.
     */
    static Class cachedNestedType3_1;
    static Class cachedNestedType4_1;
    static Class cachedNestedType5_1;
    /**
     * Back the two secondary entries. They are filled only after every primary and nested entry of
     * the same construction has loaded.
     */
    static Class cachedSecondaryType0;
    static Class cachedSecondaryType1;

}
