package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/**
 * Gives the fields that a field search looks at on an object, in place of its declared fields.
 */
public interface FieldSource {

    Field[] fieldsOf(Object object);
}
