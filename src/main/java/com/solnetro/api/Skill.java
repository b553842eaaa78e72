package com.solnetro.api;

/** The full skill roster. ATTACK, DEFENSE and MAGIC are the primary skills. */
public enum Skill {
  /**
   * Declaration order is the array index used by skill sync, so reordering or inserting shifts
   * which level lands on which skill.
   */
  ATTACK (true,  "attack"),
  DEFENSE(true,  "defense"),
  MAGIC  (true,  "magic"),
  MINING (false, "mining"),
  GATHERING(false, "gathering"),
  FARMING(false, "farming"),
  BUILDING(false, "building"),
  AGILITY(false, "agility");

  public final boolean primary;
  public final String id;

  Skill(boolean primary, String id) { this.primary = primary; this.id = id; }

  /** Lookup by id, ignoring case. Returns null when unknown. */
  public static Skill byId(String id) {
    // A null id matches nothing, so it also yields null.
    for (Skill s : values()) if (s.id.equalsIgnoreCase(id)) return s;
    return null;
  }
}
