/*
 * Checks how MatchCost values order and add up, and how InheritanceDistance counts the steps from
 * a class up to a superclass, an interface or an array's element type.
 */
package com.melralix.server.applet2.js.overload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.junit.jupiter.api.Test;

class Applet2OverloadTest {

    @Test
    void theOverloadNeedingFewestUpcastsThenWideningsThenStepsWins() {
        MatchCost exact = MatchCost.zero();
        MatchCost twoSteps = MatchCost.of(2);
        MatchCost widening = MatchCost.widening();
        MatchCost upcast = MatchCost.upcast();
        MatchCost invalid = MatchCost.incompatible();
        List<MatchCost> costs = new ArrayList<>(Arrays.asList(invalid, upcast, widening, twoSteps, exact));
        // Sorting by compareTo puts the exact match first, then two plain steps, then a widening,
        // then an upcast, and the incompatible cost last. So two steps still cost less than one
        // widening.
        Collections.sort(costs);
        assertEquals(List.of(exact, twoSteps, widening, upcast, invalid), costs);
        assertEquals(0, MatchCost.sum(new MatchCost[] { widening, exact }).compareTo(widening.plus(exact)));
        // An incompatible part makes the whole sum compare above even an upcast, so one unmatched
        // argument ranks the candidate last.
        assertEquals(1, MatchCost.sum(new MatchCost[] { invalid, exact }).compareTo(upcast));

        InheritanceDistance distance = new InheritanceDistance();
        assertEquals(1, distance.inheritanceDistance(ArrayList.class, AbstractList.class));
        // ArrayList to Object takes three steps: AbstractList, AbstractCollection, then Object. An
        // implemented interface such as RandomAccess is one step, and arrays are measured by their
        // element types.
        assertEquals(3, distance.inheritanceDistance(ArrayList.class, Object.class));
        assertEquals(1, distance.inheritanceDistance(ArrayList.class, RandomAccess.class));
        assertEquals(1, distance.inheritanceDistance(ArrayList[].class, AbstractList[].class));
    }
}
