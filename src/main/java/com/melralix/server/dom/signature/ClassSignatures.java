/*
 * Builds three fixed tables of Class objects for each instance and hands them out through getters,
 * plus a describe method that puts a decoded prefix before a class name. Each table entry resolves
 * a class name passed through decodeText via loadClass and stores the result in a numbered static
 * field, so later entries and later instances reuse the stored Class instead of looking it up
 * again. The static fields are shared by every instance. Instance field initializers run in
 * declaration order, so primaryTypes fills first and nestedTypes then reuses several of the same
 * fields. A class that cannot be found surfaces as a NoClassDefFoundError thrown out of the
 * constructor.
 */
package com.melralix.server.dom.signature;

import com.melralix.server.support.ClassNamer;

/**
 * Holds no constructor of its own, so creating an instance runs the three array initializers
 * below, in order, inside the default constructor.
 */
public class ClassSignatures {
    /**
     * A flat table of 102 entries where position i holds the class cached in cachedClass(i+1), so
     * position 0 is cachedClass1 and position 101 is cachedClass102. Each entry checks its static
     * field: when it is null the assignment stores loadClass's result and, being an expression,
     * also yields that value for the array; otherwise the stored value is used. Either way the
     * array slot and the static field refer to the same Class object.
     */
    private final Class[] primaryTypes = {
        ClassSignatures.cachedClass1 == null ? (ClassSignatures.cachedClass1 = loadClass(decodeText(""))) : ClassSignatures.cachedClass1,
        ClassSignatures.cachedClass2 == null ? (ClassSignatures.cachedClass2 = loadClass(decodeText(""))) : ClassSignatures.cachedClass2,
        ClassSignatures.cachedClass3 == null ? (ClassSignatures.cachedClass3 = loadClass(decodeText(""))) : ClassSignatures.cachedClass3,
        ClassSignatures.cachedClass4 == null ? (ClassSignatures.cachedClass4 = loadClass(decodeText(""))) : ClassSignatures.cachedClass4,
        ClassSignatures.cachedClass5 == null ? (ClassSignatures.cachedClass5 = loadClass(decodeText(""))) : ClassSignatures.cachedClass5,
        ClassSignatures.cachedClass6 == null ? (ClassSignatures.cachedClass6 = loadClass(decodeText(""))) : ClassSignatures.cachedClass6,
        ClassSignatures.cachedClass7 == null ? (ClassSignatures.cachedClass7 = loadClass(decodeText(""))) : ClassSignatures.cachedClass7,
        ClassSignatures.cachedClass8 == null ? (ClassSignatures.cachedClass8 = loadClass(decodeText(""))) : ClassSignatures.cachedClass8,
        ClassSignatures.cachedClass9 == null ? (ClassSignatures.cachedClass9 = loadClass(decodeText(""))) : ClassSignatures.cachedClass9,
        ClassSignatures.cachedClass10 == null ? (ClassSignatures.cachedClass10 = loadClass(decodeText(""))) : ClassSignatures.cachedClass10,
        ClassSignatures.cachedClass11 == null ? (ClassSignatures.cachedClass11 = loadClass(decodeText(""))) : ClassSignatures.cachedClass11,
        ClassSignatures.cachedClass12 == null ? (ClassSignatures.cachedClass12 = loadClass(decodeText(""))) : ClassSignatures.cachedClass12,
        ClassSignatures.cachedClass13 == null ? (ClassSignatures.cachedClass13 = loadClass(decodeText(""))) : ClassSignatures.cachedClass13,
        ClassSignatures.cachedClass14 == null ? (ClassSignatures.cachedClass14 = loadClass(decodeText(""))) : ClassSignatures.cachedClass14,
        ClassSignatures.cachedClass15 == null ? (ClassSignatures.cachedClass15 = loadClass(decodeText(""))) : ClassSignatures.cachedClass15,
        ClassSignatures.cachedClass16 == null ? (ClassSignatures.cachedClass16 = loadClass(decodeText(""))) : ClassSignatures.cachedClass16,
        ClassSignatures.cachedClass17 == null ? (ClassSignatures.cachedClass17 = loadClass(decodeText(""))) : ClassSignatures.cachedClass17,
        ClassSignatures.cachedClass18 == null ? (ClassSignatures.cachedClass18 = loadClass(decodeText(""))) : ClassSignatures.cachedClass18,
        ClassSignatures.cachedClass19 == null ? (ClassSignatures.cachedClass19 = loadClass(decodeText(""))) : ClassSignatures.cachedClass19,
        ClassSignatures.cachedClass20 == null ? (ClassSignatures.cachedClass20 = loadClass(decodeText(""))) : ClassSignatures.cachedClass20,
        ClassSignatures.cachedClass21 == null ? (ClassSignatures.cachedClass21 = loadClass(decodeText(""))) : ClassSignatures.cachedClass21,
        ClassSignatures.cachedClass22 == null ? (ClassSignatures.cachedClass22 = loadClass(decodeText(""))) : ClassSignatures.cachedClass22,
        ClassSignatures.cachedClass23 == null ? (ClassSignatures.cachedClass23 = loadClass(decodeText(""))) : ClassSignatures.cachedClass23,
        ClassSignatures.cachedClass24 == null ? (ClassSignatures.cachedClass24 = loadClass(decodeText(""))) : ClassSignatures.cachedClass24,
        ClassSignatures.cachedClass25 == null ? (ClassSignatures.cachedClass25 = loadClass(decodeText(""))) : ClassSignatures.cachedClass25,
        ClassSignatures.cachedClass26 == null ? (ClassSignatures.cachedClass26 = loadClass(decodeText(""))) : ClassSignatures.cachedClass26,
        ClassSignatures.cachedClass27 == null ? (ClassSignatures.cachedClass27 = loadClass(decodeText(""))) : ClassSignatures.cachedClass27,
        ClassSignatures.cachedClass28 == null ? (ClassSignatures.cachedClass28 = loadClass(decodeText(""))) : ClassSignatures.cachedClass28,
        ClassSignatures.cachedClass29 == null ? (ClassSignatures.cachedClass29 = loadClass(decodeText(""))) : ClassSignatures.cachedClass29,
        ClassSignatures.cachedClass30 == null ? (ClassSignatures.cachedClass30 = loadClass(decodeText(""))) : ClassSignatures.cachedClass30,
        ClassSignatures.cachedClass31 == null ? (ClassSignatures.cachedClass31 = loadClass(decodeText(""))) : ClassSignatures.cachedClass31,
        ClassSignatures.cachedClass32 == null ? (ClassSignatures.cachedClass32 = loadClass(decodeText(""))) : ClassSignatures.cachedClass32,
        ClassSignatures.cachedClass33 == null ? (ClassSignatures.cachedClass33 = loadClass(decodeText(""))) : ClassSignatures.cachedClass33,
        ClassSignatures.cachedClass34 == null ? (ClassSignatures.cachedClass34 = loadClass(decodeText(""))) : ClassSignatures.cachedClass34,
        ClassSignatures.cachedClass35 == null ? (ClassSignatures.cachedClass35 = loadClass(decodeText(""))) : ClassSignatures.cachedClass35,
        ClassSignatures.cachedClass36 == null ? (ClassSignatures.cachedClass36 = loadClass(decodeText(""))) : ClassSignatures.cachedClass36,
        ClassSignatures.cachedClass37 == null ? (ClassSignatures.cachedClass37 = loadClass(decodeText(""))) : ClassSignatures.cachedClass37,
        ClassSignatures.cachedClass38 == null ? (ClassSignatures.cachedClass38 = loadClass(decodeText(""))) : ClassSignatures.cachedClass38,
        ClassSignatures.cachedClass39 == null ? (ClassSignatures.cachedClass39 = loadClass(decodeText(""))) : ClassSignatures.cachedClass39,
        ClassSignatures.cachedClass40 == null ? (ClassSignatures.cachedClass40 = loadClass(decodeText(""))) : ClassSignatures.cachedClass40,
        ClassSignatures.cachedClass41 == null ? (ClassSignatures.cachedClass41 = loadClass(decodeText(""))) : ClassSignatures.cachedClass41,
        ClassSignatures.cachedClass42 == null ? (ClassSignatures.cachedClass42 = loadClass(decodeText(""))) : ClassSignatures.cachedClass42,
        ClassSignatures.cachedClass43 == null ? (ClassSignatures.cachedClass43 = loadClass(decodeText(""))) : ClassSignatures.cachedClass43,
        ClassSignatures.cachedClass44 == null ? (ClassSignatures.cachedClass44 = loadClass(decodeText(""))) : ClassSignatures.cachedClass44,
        ClassSignatures.cachedClass45 == null ? (ClassSignatures.cachedClass45 = loadClass(decodeText(""))) : ClassSignatures.cachedClass45,
        ClassSignatures.cachedClass46 == null ? (ClassSignatures.cachedClass46 = loadClass(decodeText(""))) : ClassSignatures.cachedClass46,
        ClassSignatures.cachedClass47 == null ? (ClassSignatures.cachedClass47 = loadClass(decodeText(""))) : ClassSignatures.cachedClass47,
        ClassSignatures.cachedClass48 == null ? (ClassSignatures.cachedClass48 = loadClass(decodeText(""))) : ClassSignatures.cachedClass48,
        ClassSignatures.cachedClass49 == null ? (ClassSignatures.cachedClass49 = loadClass(decodeText(""))) : ClassSignatures.cachedClass49,
        ClassSignatures.cachedClass50 == null ? (ClassSignatures.cachedClass50 = loadClass(decodeText(""))) : ClassSignatures.cachedClass50,
        ClassSignatures.cachedClass51 == null ? (ClassSignatures.cachedClass51 = loadClass(decodeText(""))) : ClassSignatures.cachedClass51,
        ClassSignatures.cachedClass52 == null ? (ClassSignatures.cachedClass52 = loadClass(decodeText(""))) : ClassSignatures.cachedClass52,
        ClassSignatures.cachedClass53 == null ? (ClassSignatures.cachedClass53 = loadClass(decodeText(""))) : ClassSignatures.cachedClass53,
        ClassSignatures.cachedClass54 == null ? (ClassSignatures.cachedClass54 = loadClass(decodeText(""))) : ClassSignatures.cachedClass54,
        ClassSignatures.cachedClass55 == null ? (ClassSignatures.cachedClass55 = loadClass(decodeText(""))) : ClassSignatures.cachedClass55,
        ClassSignatures.cachedClass56 == null ? (ClassSignatures.cachedClass56 = loadClass(decodeText(""))) : ClassSignatures.cachedClass56,
        ClassSignatures.cachedClass57 == null ? (ClassSignatures.cachedClass57 = loadClass(decodeText(""))) : ClassSignatures.cachedClass57,
        ClassSignatures.cachedClass58 == null ? (ClassSignatures.cachedClass58 = loadClass(decodeText(""))) : ClassSignatures.cachedClass58,
        ClassSignatures.cachedClass59 == null ? (ClassSignatures.cachedClass59 = loadClass(decodeText(""))) : ClassSignatures.cachedClass59,
        ClassSignatures.cachedClass60 == null ? (ClassSignatures.cachedClass60 = loadClass(decodeText(""))) : ClassSignatures.cachedClass60,
        ClassSignatures.cachedClass61 == null ? (ClassSignatures.cachedClass61 = loadClass(decodeText(""))) : ClassSignatures.cachedClass61,
        ClassSignatures.cachedClass62 == null ? (ClassSignatures.cachedClass62 = loadClass(decodeText(""))) : ClassSignatures.cachedClass62,
        ClassSignatures.cachedClass63 == null ? (ClassSignatures.cachedClass63 = loadClass(decodeText(""))) : ClassSignatures.cachedClass63,
        ClassSignatures.cachedClass64 == null ? (ClassSignatures.cachedClass64 = loadClass(decodeText(""))) : ClassSignatures.cachedClass64,
        ClassSignatures.cachedClass65 == null ? (ClassSignatures.cachedClass65 = loadClass(decodeText(""))) : ClassSignatures.cachedClass65,
        ClassSignatures.cachedClass66 == null ? (ClassSignatures.cachedClass66 = loadClass(decodeText(""))) : ClassSignatures.cachedClass66,
        ClassSignatures.cachedClass67 == null ? (ClassSignatures.cachedClass67 = loadClass(decodeText(""))) : ClassSignatures.cachedClass67,
        ClassSignatures.cachedClass68 == null ? (ClassSignatures.cachedClass68 = loadClass(decodeText(""))) : ClassSignatures.cachedClass68,
        ClassSignatures.cachedClass69 == null ? (ClassSignatures.cachedClass69 = loadClass(decodeText(""))) : ClassSignatures.cachedClass69,
        ClassSignatures.cachedClass70 == null ? (ClassSignatures.cachedClass70 = loadClass(decodeText(""))) : ClassSignatures.cachedClass70,
        ClassSignatures.cachedClass71 == null ? (ClassSignatures.cachedClass71 = loadClass(decodeText(""))) : ClassSignatures.cachedClass71,
        ClassSignatures.cachedClass72 == null ? (ClassSignatures.cachedClass72 = loadClass(decodeText(""))) : ClassSignatures.cachedClass72,
        ClassSignatures.cachedClass73 == null ? (ClassSignatures.cachedClass73 = loadClass(decodeText(""))) : ClassSignatures.cachedClass73,
        ClassSignatures.cachedClass74 == null ? (ClassSignatures.cachedClass74 = loadClass(decodeText(""))) : ClassSignatures.cachedClass74,
        ClassSignatures.cachedClass75 == null ? (ClassSignatures.cachedClass75 = loadClass(decodeText(""))) : ClassSignatures.cachedClass75,
        ClassSignatures.cachedClass76 == null ? (ClassSignatures.cachedClass76 = loadClass(decodeText(""))) : ClassSignatures.cachedClass76,
        ClassSignatures.cachedClass77 == null ? (ClassSignatures.cachedClass77 = loadClass(decodeText(""))) : ClassSignatures.cachedClass77,
        ClassSignatures.cachedClass78 == null ? (ClassSignatures.cachedClass78 = loadClass(decodeText(""))) : ClassSignatures.cachedClass78,
        ClassSignatures.cachedClass79 == null ? (ClassSignatures.cachedClass79 = loadClass(decodeText(""))) : ClassSignatures.cachedClass79,
        ClassSignatures.cachedClass80 == null ? (ClassSignatures.cachedClass80 = loadClass(decodeText(""))) : ClassSignatures.cachedClass80,
        ClassSignatures.cachedClass81 == null ? (ClassSignatures.cachedClass81 = loadClass(decodeText(""))) : ClassSignatures.cachedClass81,
        ClassSignatures.cachedClass82 == null ? (ClassSignatures.cachedClass82 = loadClass(decodeText(""))) : ClassSignatures.cachedClass82,
        ClassSignatures.cachedClass83 == null ? (ClassSignatures.cachedClass83 = loadClass(decodeText(""))) : ClassSignatures.cachedClass83,
        ClassSignatures.cachedClass84 == null ? (ClassSignatures.cachedClass84 = loadClass(decodeText(""))) : ClassSignatures.cachedClass84,
        ClassSignatures.cachedClass85 == null ? (ClassSignatures.cachedClass85 = loadClass(decodeText(""))) : ClassSignatures.cachedClass85,
        ClassSignatures.cachedClass86 == null ? (ClassSignatures.cachedClass86 = loadClass(decodeText(""))) : ClassSignatures.cachedClass86,
        ClassSignatures.cachedClass87 == null ? (ClassSignatures.cachedClass87 = loadClass(decodeText(""))) : ClassSignatures.cachedClass87,
        ClassSignatures.cachedClass88 == null ? (ClassSignatures.cachedClass88 = loadClass(decodeText(""))) : ClassSignatures.cachedClass88,
        ClassSignatures.cachedClass89 == null ? (ClassSignatures.cachedClass89 = loadClass(decodeText(""))) : ClassSignatures.cachedClass89,
        ClassSignatures.cachedClass90 == null ? (ClassSignatures.cachedClass90 = loadClass(decodeText(""))) : ClassSignatures.cachedClass90,
        ClassSignatures.cachedClass91 == null ? (ClassSignatures.cachedClass91 = loadClass(decodeText(""))) : ClassSignatures.cachedClass91,
        ClassSignatures.cachedClass92 == null ? (ClassSignatures.cachedClass92 = loadClass(decodeText(""))) : ClassSignatures.cachedClass92,
        ClassSignatures.cachedClass93 == null ? (ClassSignatures.cachedClass93 = loadClass(decodeText(""))) : ClassSignatures.cachedClass93,
        ClassSignatures.cachedClass94 == null ? (ClassSignatures.cachedClass94 = loadClass(decodeText(""))) : ClassSignatures.cachedClass94,
        ClassSignatures.cachedClass95 == null ? (ClassSignatures.cachedClass95 = loadClass(decodeText(""))) : ClassSignatures.cachedClass95,
        ClassSignatures.cachedClass96 == null ? (ClassSignatures.cachedClass96 = loadClass(decodeText(""))) : ClassSignatures.cachedClass96,
        ClassSignatures.cachedClass97 == null ? (ClassSignatures.cachedClass97 = loadClass(decodeText(""))) : ClassSignatures.cachedClass97,
        ClassSignatures.cachedClass98 == null ? (ClassSignatures.cachedClass98 = loadClass(decodeText(""))) : ClassSignatures.cachedClass98,
        ClassSignatures.cachedClass99 == null ? (ClassSignatures.cachedClass99 = loadClass(decodeText(""))) : ClassSignatures.cachedClass99,
        ClassSignatures.cachedClass100 == null ? (ClassSignatures.cachedClass100 = loadClass(decodeText(""))) : ClassSignatures.cachedClass100,
        ClassSignatures.cachedClass101 == null ? (ClassSignatures.cachedClass101 = loadClass(decodeText(""))) : ClassSignatures.cachedClass101,
        ClassSignatures.cachedClass102 == null ? (ClassSignatures.cachedClass102 = loadClass(decodeText(""))) : ClassSignatures.cachedClass102
    };
    /**
     * Eight rows of unequal length: the first has seven entries, each of the other seven has two.
     * Every row starts with a class that also appears in primaryTypes (fields 5, 13, 9, 16, 27,
     * 52, 69 and 85, in that order). The rest of each row comes from fields 103 to 113, which
     * primaryTypes does not use. cachedClass111 ends three rows (the fourth, seventh and eighth),
     * so the first of those rows loads it and the later two reuse the stored value. Because
     * primaryTypes is initialized first, each first-column entry finds its field already set.
     */
    private final Class[][] nestedTypes = {
        {
            ClassSignatures.cachedClass5 == null ? (ClassSignatures.cachedClass5 = loadClass(decodeText(""))) : ClassSignatures.cachedClass5,
            ClassSignatures.cachedClass103 == null ? (ClassSignatures.cachedClass103 = loadClass(decodeText(""))) : ClassSignatures.cachedClass103,
            ClassSignatures.cachedClass104 == null ? (ClassSignatures.cachedClass104 = loadClass(decodeText(""))) : ClassSignatures.cachedClass104,
            ClassSignatures.cachedClass105 == null ? (ClassSignatures.cachedClass105 = loadClass(decodeText(""))) : ClassSignatures.cachedClass105,
            ClassSignatures.cachedClass106 == null ? (ClassSignatures.cachedClass106 = loadClass(decodeText(""))) : ClassSignatures.cachedClass106,
            ClassSignatures.cachedClass107 == null ? (ClassSignatures.cachedClass107 = loadClass(decodeText(""))) : ClassSignatures.cachedClass107,
            ClassSignatures.cachedClass108 == null ? (ClassSignatures.cachedClass108 = loadClass(decodeText(""))) : ClassSignatures.cachedClass108
        },{
            ClassSignatures.cachedClass13 == null ? (ClassSignatures.cachedClass13 = loadClass(decodeText(""))) : ClassSignatures.cachedClass13,
            ClassSignatures.cachedClass109 == null ? (ClassSignatures.cachedClass109 = loadClass(decodeText(""))) : ClassSignatures.cachedClass109
        },{
            ClassSignatures.cachedClass9 == null ? (ClassSignatures.cachedClass9 = loadClass(decodeText(""))) : ClassSignatures.cachedClass9,
            ClassSignatures.cachedClass110 == null ? (ClassSignatures.cachedClass110 = loadClass(decodeText(""))) : ClassSignatures.cachedClass110
        },{
            ClassSignatures.cachedClass16 == null ? (ClassSignatures.cachedClass16 = loadClass(decodeText(""))) : ClassSignatures.cachedClass16,
            ClassSignatures.cachedClass111 == null ? (ClassSignatures.cachedClass111 = loadClass(decodeText(""))) : ClassSignatures.cachedClass111
        },{
            ClassSignatures.cachedClass27 == null ? (ClassSignatures.cachedClass27 = loadClass(decodeText(""))) : ClassSignatures.cachedClass27,
            ClassSignatures.cachedClass112 == null ? (ClassSignatures.cachedClass112 = loadClass(decodeText(""))) : ClassSignatures.cachedClass112
        },{
            ClassSignatures.cachedClass52 == null ? (ClassSignatures.cachedClass52 = loadClass(decodeText(""))) : ClassSignatures.cachedClass52,
            ClassSignatures.cachedClass113 == null ? (ClassSignatures.cachedClass113 = loadClass(decodeText(""))) : ClassSignatures.cachedClass113
        },{
            ClassSignatures.cachedClass69 == null ? (ClassSignatures.cachedClass69 = loadClass(decodeText(""))) : ClassSignatures.cachedClass69,
            ClassSignatures.cachedClass111 == null ? (ClassSignatures.cachedClass111 = loadClass(decodeText(""))) : ClassSignatures.cachedClass111
        },{
            ClassSignatures.cachedClass85 == null ? (ClassSignatures.cachedClass85 = loadClass(decodeText(""))) : ClassSignatures.cachedClass85,
            ClassSignatures.cachedClass111 == null ? (ClassSignatures.cachedClass111 = loadClass(decodeText(""))) : ClassSignatures.cachedClass111
        }
    };
    /**
     * Two entries, from fields 114 and 115, which neither of the other tables uses.
     */
    private final Class[] extraTypes = {
        ClassSignatures.cachedClass114 == null ? (ClassSignatures.cachedClass114 = loadClass(decodeText(""))) : ClassSignatures.cachedClass114,
        ClassSignatures.cachedClass115 == null ? (ClassSignatures.cachedClass115 = loadClass(decodeText(""))) : ClassSignatures.cachedClass115
    };
    /**
     * Static cache slots shared by every instance of the class. Each starts null and is set the
     * first time a table entry that names it is built. Every later read, by this instance or any
     * other, then reuses the stored Class. They are plain static fields written without locking,
     * and they are only ever assigned inside the conditional expressions in the three tables.
     */
    static Class cachedClass1;
    static Class cachedClass2;
    static Class cachedClass3;
    static Class cachedClass4;
    static Class cachedClass5;
    static Class cachedClass6;
    static Class cachedClass7;
    static Class cachedClass8;
    static Class cachedClass9;
    static Class cachedClass10;
    static Class cachedClass11;
    static Class cachedClass12;
    static Class cachedClass13;
    static Class cachedClass14;
    static Class cachedClass15;
    static Class cachedClass16;
    static Class cachedClass17;
    static Class cachedClass18;
    static Class cachedClass19;
    static Class cachedClass20;
    static Class cachedClass21;
    static Class cachedClass22;
    static Class cachedClass23;
    static Class cachedClass24;
    static Class cachedClass25;
    static Class cachedClass26;
    static Class cachedClass27;
    static Class cachedClass28;
    static Class cachedClass29;
    static Class cachedClass30;
    static Class cachedClass31;
    static Class cachedClass32;
    static Class cachedClass33;
    static Class cachedClass34;
    static Class cachedClass35;
    static Class cachedClass36;
    static Class cachedClass37;
    static Class cachedClass38;
    static Class cachedClass39;
    static Class cachedClass40;
    static Class cachedClass41;
    static Class cachedClass42;
    static Class cachedClass43;
    static Class cachedClass44;
    static Class cachedClass45;
    static Class cachedClass46;
    static Class cachedClass47;
    static Class cachedClass48;
    static Class cachedClass49;
    static Class cachedClass50;
    static Class cachedClass51;
    static Class cachedClass52;
    static Class cachedClass53;
    static Class cachedClass54;
    static Class cachedClass55;
    static Class cachedClass56;
    static Class cachedClass57;
    static Class cachedClass58;
    static Class cachedClass59;
    static Class cachedClass60;
    static Class cachedClass61;
    static Class cachedClass62;
    static Class cachedClass63;
    static Class cachedClass64;
    static Class cachedClass65;
    static Class cachedClass66;
    static Class cachedClass67;
    static Class cachedClass68;
    static Class cachedClass69;
    static Class cachedClass70;
    static Class cachedClass71;
    static Class cachedClass72;
    static Class cachedClass73;
    static Class cachedClass74;
    static Class cachedClass75;
    static Class cachedClass76;
    static Class cachedClass77;
    static Class cachedClass78;
    static Class cachedClass79;
    static Class cachedClass80;
    static Class cachedClass81;
    static Class cachedClass82;
    static Class cachedClass83;
    static Class cachedClass84;
    static Class cachedClass85;
    static Class cachedClass86;
    static Class cachedClass87;
    static Class cachedClass88;
    static Class cachedClass89;
    static Class cachedClass90;
    static Class cachedClass91;
    static Class cachedClass92;
    static Class cachedClass93;
    static Class cachedClass94;
    static Class cachedClass95;
    static Class cachedClass96;
    static Class cachedClass97;
    static Class cachedClass98;
    static Class cachedClass99;
    static Class cachedClass100;
    static Class cachedClass101;
    static Class cachedClass102;
    /**
     * Fields 103 to 113 feed only nestedTypes.
     */
    static Class cachedClass103;
    static Class cachedClass104;
    static Class cachedClass105;
    static Class cachedClass106;
    static Class cachedClass107;
    static Class cachedClass108;
    static Class cachedClass109;
    static Class cachedClass110;
    static Class cachedClass111;
    static Class cachedClass112;
    static Class cachedClass113;
    /**
     * Fields 114 and 115 feed only extraTypes.
     */
    static Class cachedClass114;
    static Class cachedClass115;
    public static boolean enabled;
    
    /**
     * Returns the array itself, not a copy. Because final fixes only the reference, a caller that
     * writes into it changes what every later caller of this instance sees, though the static
     * cache fields stay as they were.
     */
    public Class[] getPrimaryTypes() {
        return primaryTypes;
    }
    
    /**
     * Returns the outer array, and its rows are the same arrays the instance holds. Rows differ in
     * length (7, then 2 each), so callers must use each row's own length rather than assume a
     * rectangle.
     */
    public Class[][] getNestedTypes() {
        return nestedTypes;
    }
    
    /**
     * Returns the two-entry array directly, with the same sharing as the other getters.
     */
    public Class[] getExtraTypes() {
        return extraTypes;
    }
    
    /**
     * Appends the output of decodeText to a fresh StringBuffer, then appends whatever
     * ClassNamer.nameOf gives for the argument, and returns the joined text. The prefix is decoded
     * again on every call, since nothing caches it.
     */
    public String describe(final Class type) {
        return new StringBuffer().append(decodeText("")).append(ClassNamer.nameOf(type)).toString();
    }
    
    /**
     * Resolves a name with Class.forName, which uses the class loader that loaded this class and
     * initializes the class it finds. A missing class becomes a NoClassDefFoundError, an unchecked
     * error, so the array initializers can call this without declaring a checked exception. Any
     * failure therefore escapes the constructor of ClassSignatures.
     */
    static Class loadClass(final String className) {
        try {
            try {
                // Class.forName initializes the target on first load, so errors raised by its
                // static initializer arrive here too and pass to the outer catch untouched.
                return Class.forName(className);
            }
            catch (ClassNotFoundException exception) {
                // initCause returns Throwable, hence the cast back to NoClassDefFoundError. The
                // original ClassNotFoundException is kept as the cause, so its message and stack
                // trace stay reachable.
                throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(exception);
            }
        }
        catch (Throwable thrown) {
            // Catches everything from the inner block, including the NoClassDefFoundError just
            // built, and throws the same object again through rethrow. rethrow never returns
            // normally. The throw keyword only tells the compiler this path ends, so the method
            // needs no return after the catch.
            throw rethrow(thrown);
        }
    }
    
    // XORs each character with a key that cycles every five positions
    private static String decodeText(final String text) {
        // toCharArray yields a new array, so the XOR below changes only this copy and never the
        // caller's String.
        char[] chars = text.toCharArray();
        int length = chars.length;
        // Position n picks its key from n % 5, so positions n and n + 5 always share a key. For
        // example, position 7 gives 7 % 5 = 2 and so uses 119, the same key as position 2. n never
        // goes negative, so the remainder is always 0 to 4.
        for (int n = 0; n < length; ++n) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 76;
                    break;
                // Reached only when the remainder is 4, since the four cases above take remainders
                // 0 to 3.
                default:
                    key = 87;
                    break;
            }
            // Every key is below 128, so the XOR flips only low bits and leaves the upper bits of
            // the char as they were. Applying the same key twice restores the input, so this one
            // routine maps text both ways. For example, 'A' (65) at position 0 gives 65 ^ 109 =
            // 44, and 44 ^ 109 gives back 65.
            chars[n] = (char) (chars[n] ^ key);
        }
        // Builds the result from the changed copy. The output always has exactly as many chars as
        // the input.
        return new String(chars);
    }
    
    /**
     * Throws the given throwable unchanged while looking, to the compiler, like it throws only T.
     * At the call site T is inferred as an unchecked type, so a checked exception can leave
     * loadClass without a throws clause. The cast to T is erased at runtime, so it never fails and
     * the original object, with its own stack trace, is what propagates. The declared
     * RuntimeException return type is never produced. It exists so callers can write throw
     * rethrow(x), which ends the calling path for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // Throws the original object. No wrapper is created and no ClassCastException can occur
        // here.
        throw (T) t;
    }
}
