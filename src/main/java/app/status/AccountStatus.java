package app.status;

/**
 * Enumeration of possible account statuses.
 */
public enum AccountStatus {
  /**
   * Constant names are the values an EnumConverter maps to, so renaming one changes parsing.
   */
  Active, Inactive, Blocked, Closed, InactiveDuplicate, InactiveResumed;
}
