/*
 * Keeps a stack of reflected-field lists; addField and removeField touch only the innermost list,
 * which pushScope opens and popScope discards along with its fields.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    public FieldScopeStack() {
        // Field initializers run before this body, so the index goes from -1 to 0 and the base
        // scope is created.
        ++scopeIndex;
        scopes.add(scopeIndex, new ArrayList<Field>());
    }

    private List<List<Field>> scopes = new ArrayList<List<Field>>();
    private int scopeIndex = -1;
    final void addField(
        Field field
    ) {
        this.scopes.get(this.scopeIndex).add(field);
    }

    final void removeField(
        Field field
    ) {
        scopes.get(scopeIndex).remove(field);
    }

    final void pushScope() {
        ++this.scopeIndex;
        this.scopes.add(this.scopeIndex, new ArrayList());
    }

    final void popScope() {
        // Removes the current list, then steps down, so popping the base scope leaves no current
        // scope for addField.
        this.scopes.remove(this.scopeIndex--);
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
