/*
 * Links config groups into a parent chain, like a class hierarchy. The collectors return this
 * group's entries first and then each ancestor's in order, with duplicates kept. The finders
 * return the first match found walking from this group toward the root, so a nearer group shadows
 * its ancestors.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class ClassChain {
    private ConfigGroup definition;
    private ClassChain parent;

    public ClassChain(ConfigGroup definition, ClassChain parent) {
        this.definition = definition;
        this.parent = parent;
    }

    public final String getName() {
        return definition.getKey();
    }

    public final ClassChain getParent() {
        return parent;
    }

    public final List<String> getAllFieldNames() {
        // Each call builds a new list, so callers can change the result without touching any
        // definition.
        List arrayList = new ArrayList<>(definition.getLabels());
        if (parent != null) {
            arrayList.addAll(parent.getAllFieldNames());
        }
        return arrayList;
    }

    public final List<ResourceLink> getAllMethods() {
        List arrayList = new ArrayList<>(definition.getItems());
        if (parent != null) {
            arrayList.addAll(parent.getAllMethods());
        }
        return arrayList;
    }

    public final FeatureFlag findMethod(String methodName) {
        ClassChain classChain = this;
        // The first pass always runs on this chain. The loop ends after the root, whose parent is
        // null.
        do {
            FeatureFlag flag = (FeatureFlag) classChain.definition.getFlags().get(methodName);
            if (flag != null) {
                return flag;
            }
            classChain = classChain.parent;
        } while (classChain != null);
        return null;
    }

    public final BridgeMethod findField(String fieldName) {
        ClassChain classChain = this;
        do {
            BridgeMethod rd = (BridgeMethod) classChain.definition.getRules().get(fieldName);
            if (rd != null) {
                return rd;
            }
            classChain = classChain.parent;
        } while (classChain != null);
        return null;
    }

    /**
     * Leaves both fields null. Every getter and finder except getParent reads definition.
     */
    public ClassChain() {}
}
