// Stand-in for the AIR native-extension framework's context API version.
package com.jesusla.ane;

public enum ContextVersion {
    V2
}
