package com.melralix.server.dom.classes;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested type groups as pairs: the first type of a group is shared, each further type of
 * the group is added for classes assignable to the shared one.
 */
public class TypeHierarchy
{
  private final List shared = new ArrayList();
  private final List added = new ArrayList();

  /**
   * A row {A, B, C} yields the pairs (A, B) and (A, C). A row with one entry yields no pair, and
   * an empty row is never indexed because j starts at 1.
   */
  public TypeHierarchy(Class[][] groups) {
    for (int i = 0; i < groups.length; i++) {
      for (int j = 1; j < groups[i].length; j++) {
        shared.add(groups[i][0]);
        added.add(groups[i][j]);
      }
    }
  }

  /**
   * This counts pairs, not rows.
   */
  public int size() {
    return shared.size();
  }

  public Class getSharedType(int index) {
    return (Class) shared.get(index);
  }

  public Class getAddedType(int index) {
    return (Class) added.get(index);
  }
}
