/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.talvirix.djremix_kejujogetviral;

final public class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.talvirix.djremix_kejujogetviral.permission.C2D_MESSAGE";
  }
}
