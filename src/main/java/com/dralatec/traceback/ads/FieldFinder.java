package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the object graph of a root object through reflection for values
 * that match a predicate, and caches the field path of successful searches.
 */
public final class FieldFinder {

    private static char[] STRING_DATA = {};
    private static long STRING_KEY = -9083208625202629775L;

    private Map<ResultFilter.ConfigOptions, FieldScopeStack> cache = new HashMap<ResultFilter.ConfigOptions, FieldScopeStack>();
    private boolean debug = DralatecTracebackImpl.getInstance().isAdvertisingEnabled();

    /**
     * Finds a value in the object graph of the given root.
     * @param root The object to be used as the starting point of the search process.
     * @param helper The predicate that a found value has to satisfy.
     * @param source Passed on to the search configuration.
     * @param names List of names used to decide which classes are descended into.
     * @param minDepth The depth setting of the search configuration.
     * @param skip Passed to {@link ResultFilter.ReflectConfigBuilder#setCountUnlimited(boolean)}.
     * @param <T> The type of result to be found.
     * @return A {@link CallResult} object that contains the search result, or null if
     * nothing was found.
     */
    @SuppressWarnings("unchecked")
    public final <T> CallResult<T> find(final Object root, ResultPredicate helper, FieldSource source, List<String> names, int minDepth, boolean skip) {
        ResultFilter builder = new ResultFilter.ReflectConfigBuilder()
                .setCountUnlimited(skip)
                .buildWithHelper(helper, source, names, minDepth);

        return lookup(root, builder);
    }

    public final <T> CallResult<T> lookup(Object root, ResultFilter builder) {
        long start = System.currentTimeMillis();
        ResultFilter.ConfigOptions options = builder.withTargetClass(root.getClass());
        FieldScopeStack cached = cache.get(options);
        if (cached != null) {
            CallResult<T> cachedLink = followPath(root, cached);
            if (cachedLink != null && matches(builder.getTarget(), cachedLink)) {
                logFound(cachedLink, root, decode(0, 19, '\u9e42').intern()
                        + (System.currentTimeMillis() - start)
                        + decode(19, 2, '\ubf18').intern());
                return cachedLink;
            } else {
                logFailure(root, decode(21, 9, '\u59fe').intern());
                cache.remove(options);
            }
        }
        final AdapterRegistry<T> scheduler = new AdapterRegistry<T>(builder);
        CallResult<T> link = search(root, scheduler, 0, null);

        if (link != null) {
            logFound(link, root, decode(30, 9, '\u4fba').intern()
                    + (System.currentTimeMillis() - start) + decode(39, 4, '\uf64a').intern()
                    + scheduler.getObjects().size() + decode(43, 15, '\u70ea').intern());
            cache.put(options, scheduler.getConfig());
        } else {
            logFound(null, root, decode(58, 13, '\uf838').intern()
                    + (System.currentTimeMillis() - start) + decode(39, 4, '\uf64a').intern()
                    + scheduler.getObjects().size() + decode(43, 15, '\u70ea').intern());
        }
        return link;
    }

    /**
     *
     * @param root where to start the search.
     * @param path the path where it would be.
     * @param <T> type of object link to return
     * @return the link at the given path, or null if it cannot be found.
     */
    @SuppressWarnings("unchecked")
    private <T> CallResult<T> followPath(Object root, FieldScopeStack path) {
        try {
            CallResult<T> link;
            link = getFields(root, path.getScopes().get(0), null);
            // based on the path, walk through the tree
            link = walkPath(link, path, 1);
            return link;
        } catch (Exception anything) {
            LogUtils.LogError(decode(71, 19, '\0').intern(), decode(90, 35, '\0').intern(), anything);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> CallResult<T> getFields(Object root, List<Field> fields, CallResult source) throws IllegalAccessException {
        Object next;
        CallResult parent;
        parent = source;
        next = root;
        for (Field field : fields) {
            Object value;
            if (WeakReference.class.isAssignableFrom(field.getType())) {
                WeakReference def = (WeakReference) field.get(next);
                value = def.get();
            } else {
                value = field.get(next);
            }
            // the link points at the field of the object that holds it
            parent = new ReflectiveValue(field, next, parent);
            next = value;
        }
        return parent;
    }

    @SuppressWarnings("unchecked")
    private <T> CallResult<T> walkPath(CallResult<T> link, FieldScopeStack path, int index) {
        List<Field> fields;
        if (index >= path.getScopes().size()) {
            return link; // it is the leaf.
        }
        fields = path.getScopes().get(index);

        final T value = link.get();
        List<Object> candidates = (List<Object>) childrenOf(value, true, true);

        if (candidates == null) {
            LogUtils.LogError(decode(71, 19, '\0').intern(), decode(125, 37, '\0').intern()
                    + value.getClass());
            return null;
        }

        for (final Object candidate : candidates) {
            CallResult<T> next;
            try {
                next = getFields(candidate, fields, wrapChild(value, candidate, link));
                if (next == null) {
                    continue;
                }
            } catch (Exception noDice) {
                // try next
                continue;
            }
            try {
                return walkPath(next, path, index + 1);
            } catch (Exception noDice) {
                // try next
            }
        }

        return null;
    }

    /**
     * Searches the fields of the given object, and of its superclasses as far as
     * the configuration allows, for a matching value.
     *
     * @param root The object whose fields are searched.
     * @param scheduler The state of the running search.
     * @param depth The current depth in the object graph.
     * @param parent The link that leads to <b>root</b>, or null for the starting object.
     * @param <T> The return type of the {@link CallResult} returned.
     * @return A {@link CallResult} object that contains the search result, or null if
     * nothing was found.
     */
    @SuppressWarnings("unchecked")
    private <T> CallResult<T> search(final Object root,
                                     final AdapterRegistry<T> scheduler,
                                     final int depth,
                                     final CallResult parent) {

        final ResultFilter context = scheduler.getContext();

        if (depth == context.getCount()) {
            return null; // the depth limit is reached
        }

        if (root == null || scheduler.getObjects().contains(root)) {
            return null;
        }

        // don't descend into activities below the root.
        if (depth > 0 && root instanceof Activity) {
            return null;
        }

        scheduler.getObjects().add(root);

        Field[] declaredFields;
        try {
            if (context.getHelper() != null) {
                declaredFields = context.getHelper().fieldsOf(root);
            } else {
                Class nextClass = root.getClass();
                int maxParents = 0;
                final int size = context.resultIndexAt(depth);
                declaredFields = nextClass.getDeclaredFields();
                while (nextClass != null) {
                    if (maxParents == size)
                        break;

                    maxParents++;
                    declaredFields = ReflectUtil.concatFields(declaredFields, nextClass.getDeclaredFields());
                    nextClass = nextClass.getSuperclass();
                }
            }
            CallResult<T> link = null;
            FieldScopeStack config = scheduler.getConfig();
            for (final Field field : declaredFields) {
                field.setAccessible(true);
                config.addField(field);
                link = visit(new ReflectiveValue(field, root, parent), scheduler, depth);
                // stop at the first match unless all matches are collected
                if (link != null && !scheduler.isEnabled()) {
                    return link;
                }
                config.removeField(field);
            }
        } catch (final Throwable anything) {
            LogUtils.LogError(decode(71, 19, '\0').intern(), decode(162, 25, '\u1efc').intern(), anything);
            return null;
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private CallResult visit(CallResult value,
                          AdapterRegistry scheduler,
                          int depth) {

        CallResult link = null;
        Object next = value.get();

        // skip objects that were already visited
        if (scheduler.getObjects().contains(next)) {
            return null;
        }

        if (!scheduler.getItems().contains(next)) {
            if (scheduler.getContext().reachesMinDepth(depth)
                    && matches(scheduler.getContext().getTarget(), value)) {
                if (scheduler.isEnabled()) {
                    scheduler.addItem(next);
                }
                return value;
            }

            // also check for reference objects
            if (next instanceof WeakReference) {
                Reference hard = (WeakReference) next;
                if (hard.get() != null && scheduler.getContext().reachesCountLimit(depth)) {
                    Object referent = hard.get();
                    if (referent != null
                            && ReflectUtil.isAccessible(referent.getClass(), scheduler.getContext().getNames())) {
                        return search(hard.get(), scheduler, depth + 1, value);
                    }
                }
            }

            if (next != null && ReflectUtil.isAccessible(next.getClass(), scheduler.getContext().getNames())) {
                link = search(next, scheduler, depth + 1, value);
            } else {
                if (scheduler.getContext().isFlagSet() && next != null) {
                    scheduler.getObjects().add(next);
                }

                ResultFilter helper = scheduler.getContext();
                List<Object> children = (List<Object>) childrenOf(next,
                        helper.reachesSkipLimit(depth),
                        helper.reachesStepLimit(depth));

                FieldScopeStack counter = scheduler.getConfig();

                if (children != null) {
                    for (Object child : children) {
                        CallResult childLink = wrapChild(next, child, value);
                        counter.pushScope();
                        link = visit(childLink, scheduler, depth);
                        if (link != null && !scheduler.isEnabled()) {
                            // stop at the first match unless all matches are collected.
                            return link;
                        }
                        counter.popScope();
                    }
                }
            }
            return link;
        }
        return null;
    }

    /**
     * @param target the object whose graph is searched.
     * @param names the names used to decide which classes are descended into.
     * @param maxDepth the depth setting of the search configuration.
     * @return all strings found in the object graph.
     */
    public final List<String> getMatchingStrings(Object target, List<String> names, int maxDepth) {
        ResultFilter query = new ResultFilter.ReflectConfigBuilder()
                .setStepUnlimited(true)
                .setSkipUnlimited(true)
                .setResultIndex(-1)
                .build(new ResultPredicate() {
                    @Override
                    public final boolean matches(CallResult result) {
                        return result.get() instanceof String;
                    }
                }, names, maxDepth);
        final AdapterRegistry<String> scheduler = new AdapterRegistry<String>(query);
        scheduler.enable();
        search(target, scheduler, 0, null);

        return new ArrayList<String>(scheduler.getItems());
    }

    /**
     * @param scan the scanner callback
     * @param link the candidate object
     * @return true if the candidate should be part of the results.
     */
    private static boolean matches(ResultPredicate scan, CallResult link) {
        try {
            return scan.matches(link);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     *
     * @param value Object to fetch children of.
     * @param skip Whether to list the elements of a collection.
     * @param both Whether to list the values and keys of a map.
     * @return The list of children of <b>value</b>, or null if it has none to list.
     */
    private static List childrenOf(Object value, boolean skip, boolean both) {
        boolean isCollection = value instanceof Collection<?>;
        List candidates = null;
        if (isCollection && skip) {
            candidates = new ArrayList<Object>((Collection) value);
        } else {
            if (value instanceof Map<?, ?>) {
                if (both) {
                    Map map = (Map) value;
                    candidates = new ArrayList<Object>(map.values());
                    candidates.addAll(map.keySet());
                }
            }
        }

        return candidates;
    }

    /**
     * A helper used by external classes to build a link
     * that traces invocation back to a given value.
     *
     * @param field field accesor
     * @param instance the instance to which to apply this link of the chain.
     * @param <T> type of child
     * @return the final link in a call chain.
     */
    public static <T> CallResult<T> linkOf(Field field, Object instance) {
        return new ReflectiveValue(field, instance, null);
    }

    /**
     *
     * @param parent the parent of the value we are retrieving
     * @param value the child element of <b>parent</b>
     * @return a call chain link for the object, if its parent is a collection or a map.
     */
    private static <T> CallResult<T> wrapChild(Object parent, Object value, CallResult<T> endOfChain) {
        if (parent instanceof Collection) {
            return new ReflectiveValue((Collection) parent, value, endOfChain);
        } else if (parent instanceof Map) {
            return new ReflectiveValue((Map) parent, value, endOfChain);
        }
        return null;
    }

    private void logFound(CallResult link, Object root, String s) {
        if (debug) {
            if (link != null) {
                LogUtils.LogDebug(decode(71, 19, '\0').intern(), root + decode(187, 2, '\ua7e2').intern() + s
                        + decode(189, 8, '\0').intern() + link.get());
            } else {
                LogUtils.LogDebug(decode(71, 19, '\0').intern(), root + decode(187, 2, '\ua7e2').intern() + s);
            }
        }
    }
    
    private void logFailure(Object root, String s) {
        if (debug) {
            LogUtils.LogError(decode(71, 19, '\0').intern(), root + decode(187, 2, '\ua7e2').intern() + s);
        }
    }
    
    private static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (STRING_DATA[offset + i] ^ i * STRING_KEY ^ key);
        }
        return new String(chars);
    }
}
