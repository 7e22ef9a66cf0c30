/*
 * Orders an array of classes by an assignability test that a subclass supplies: each class goes
 * after the classes assignable to it and before the classes it is assignable to. sort inserts the
 * input classes one at a time into a ClassList at a position that keeps this order. isOrdered
 * checks an existing array against the same rule without changing it.
 */
package com.melralix.server.util;

public abstract class ClassSorter{

    public Class[] sort(Class pClasses[])
    {
        // The null tag only selects the package-private ClassList constructor.
        ClassList list = new ClassList(null);
        for(int i = 0; i < pClasses.length; i++)
            insert(list, pClasses[i]);

        return list.toArray();
    }

    // Inserts the class after all of its subclasses and before all of its superclasses
    private void insert(ClassList pList, Class pClass)
    {
        int belowThis;
label0:
        {
            int aboveThis = -1;
            // belowThis starts at the list size, so the class is appended when no superclass is
            // present; k keeps that size for the bound check.
            int k = belowThis = pList.size();
            for(int i = 0; i < pList.size(); i++)
            {
                Class listClass = pList.get(i);
                if(isAssignable(listClass, pClass))
                    aboveThis = Math.max(i, aboveThis);
                if(isAssignable(pClass, listClass))
                    belowThis = Math.min(i, belowThis);
            }

            int aboveargh = aboveThis + 1;
            // Example: with [Integer, Object], inserting Number gives aboveThis 0 and belowThis 1;
            // 1 <= 1 passes, and Number goes in at index 1.
            if(aboveargh <= belowThis && belowThis <= k)
                break label0;
            // A duplicate lands here: a class is assignable to itself both ways, so aboveThis + 1
            // exceeds belowThis.
            throw new IllegalArgumentException(decodeString("") + pClass + decodeString("") + pList);
        }
        pList.add(belowThis, pClass);
    }

    protected abstract boolean isAssignable(Class class1, Class class2);

    public boolean isOrdered(Class pClasses[])
    {
        for(int i = 0; i < pClasses.length; i++)
        {
            for(int j = i + 1; j < pClasses.length; j++)
            {
                // The array is out of order if any later element is assignable to an earlier one,
                // for example Object before Integer; repeated elements fail as well.
                if(isAssignable(pClasses[j], pClasses[i]))
                    return false;
            }
        }

        return true;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 2 : j % 5 == 1 ? 13 : j % 5 == 2 ? 11 : j % 5 == 3 ? 16 : 81;

        return new String(ac);
    }
}
