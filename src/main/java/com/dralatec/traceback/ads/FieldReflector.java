package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldReflector {
    private List<Field> cachedFields;
    private TraversalConfig fieldFilter;
    private FieldMatcher fieldMatcher;
    private Rect hitRect = new Rect();
    private static int GamesClient;
    private static int GamesActivity = 1;
    private static char[] bilingTag = {};
    private static long mCodeScaffold = 153162947549040222L;

    public static String getStaticStringField(Class<?> container, String pattern)
    {
        int nTimes = GamesActivity + 47;
        GamesClient = nTimes % 128;
        int nHalf = nTimes % 2;
        String content = findStringFieldValue(null, container, pattern);
        int nDelta = GamesClient + 95;
        GamesActivity = nDelta % 128;
        int dLength = nDelta % 2;
        return content;
    }

    public static String getStringField(Object object, String trun)
    {
        int nLength = GamesClient + 119;
        GamesActivity = nLength % 128;
        int nSample = nLength % 2;
        String currim = findStringFieldValue(object, object.getClass(), trun);
        int nCategory = GamesClient + 21;
        GamesActivity = nCategory % 128;
        if(!(nCategory % 2 == 0 ? false : true)) {
            String[] paramList = null;
            int length = paramList.length;
        }
        return currim;
    }

    private static String findStringFieldValue(Object component, Class<?> runner, String diff)
    {
        Field[] wholeart = runner.getDeclaredFields();

        for(int nCategory = 0; nCategory < wholeart.length; ++nCategory) {
            if(wholeart[nCategory].getType().equals(String.class)) {
                wholeart[nCategory].setAccessible(true);

                try {
                    String excep = (String)wholeart[nCategory].get(component);
                    if(excep != null) {
                        int nCateg = GamesActivity + 49;
                        GamesClient = nCateg % 128;
                        int nCategoryu = Pattern.compile(diff).matcher(excep).matches()?1:0;
                        if(nCateg % 2 != 0) {
                            int[] pdic = null;
                            int length = pdic.length;
                        }

                        if(nCategoryu != 0) {
                            return excep;
                        }
                    }
                } catch (Exception e) {
                    // fields that cannot be read or matched are skipped
                }
            }
            int nCategoryu = GamesActivity + 99;
            GamesClient = nCategoryu % 128;
            int nCategoryq = nCategoryu % 2;
        }

        return null;
    }

    public final Field findFieldByTypePrefix(Class<?> target, String prepare)
    {
        FieldMatcher java = new FieldMatcher() {
            @Override
            public final boolean matches(Field member) {
                return member.getType().getName().toLowerCase().startsWith(prepare.toLowerCase());
            }
        };

        synchronized(this) {
            if(cachedFields == null) {
                cachedFields = new ArrayList();
            }

            cachedFields.clear();
            addMatchingFields(target, java, cachedFields);
            if(cachedFields.isEmpty()) {
                return null;
            } else {
                Field first = (Field)cachedFields.get(0);
                return first;
            }
        }
    }

    public final <T> Field findFieldOfType(Class<?> keyword, Class<T> name, int keyValue, boolean nPosition, int nPega, int nValue, boolean vaSample, int nCategory)
    {
        Field field;
        synchronized(UrlHelper.class) {
            if(fieldFilter == null) {
                fieldFilter = new TraversalConfig();
            }

            fieldFilter.configure(name, keyValue, nPosition, nPega, nValue, vaSample, nCategory);
            field = findFieldMatching(keyword, fieldFilter);
        }

        return field;
    }

    public final Field findFieldMatching(Class<?> runner, TraversalConfig bnuy)
    {
        Field field;
        synchronized(UrlHelper.class) {
            if(cachedFields == null) {
                cachedFields = new ArrayList();
            }

            cachedFields.clear();
            collectFields(runner, bnuy, cachedFields);
            if(cachedFields.isEmpty()) {
                return null;
            }

            field = (Field)cachedFields.get(0);
        }

        return field;
    }

    public final List<Field> findAllFields(Class<?> superClass, TraversalConfig filter)
    {
        ArrayList matchingFields = new ArrayList();
        collectFields(superClass, filter, matchingFields);
        int nSize = GamesActivity + 89;
        GamesClient = nSize % 128;
        if(!(nSize % 2 != 0)) {
            return matchingFields;
        } else {
            String[] empty = null;
            int length = empty.length;
            return matchingFields;
        }
    }

    private void collectFields(Class<?> klass, TraversalConfig beanf, List<Field> fields)
    {
        synchronized(UrlHelper.class) {
            if(fieldMatcher == null) {
                fieldMatcher = new FieldMatcher();
            }

            fieldMatcher.setFilter(beanf);
            addMatchingFields(klass, fieldMatcher, fields);
        }
    }

    public static TraversalConfig.Builder newFieldFilterBuilder()
    {
        TraversalConfig.Builder bean = new TraversalConfig.Builder();
        int nBuilder = GamesActivity + 31;
        GamesClient = nBuilder % 128;
        if(!(nBuilder % 2 != 0)) {
            return bean;
        } else {
            String[] adobe = null;
            int length = adobe.length;
            return bean;
        }
    }

    public final boolean isVisibleOnScreen(View object)
    {
        boolean nBuilder;
        int nTab = GamesActivity + 107;
        GamesClient = nTab % 128;
        if(nTab % 2 == 0) {
            object.getHitRect(hitRect);
            nBuilder = object.getGlobalVisibleRect(hitRect);
        } else {
            object.getHitRect(hitRect);
            nBuilder = object.getGlobalVisibleRect(hitRect);
            ((FieldReflector) null).superHashCode();
        }

        int presA = GamesClient + 13;
        GamesActivity = presA % 128;
        if(presA % 2 == 0) {
            ((FieldReflector) null).superHashCode();
        }

        return nBuilder;
    }

    public static void wrapClickListener(View object, ClickListenerWrapper.ClickCallback listener)
    {
        View.OnClickListener title;
        int devName = GamesActivity + 41;
        GamesClient = devName % 128;
        if(!(devName % 2 != 0)) {
            title = ViewListenerReflector.getOnClickListener(object);
            if(title instanceof ClickListenerWrapper) {
                return;
            }
        } else {
            title = ViewListenerReflector.getOnClickListener(object);
            boolean wrapped = title instanceof ClickListenerWrapper;
            ((FieldReflector) null).superHashCode();
            if(wrapped) {
                return;
            }
        }

        object.setOnClickListener(new ClickListenerWrapper(title, listener));
        int padio = GamesClient + 89;
        GamesActivity = padio % 128;
        if(!(padio % 2 != 0)) {
            ;
        }

    }

    public static void wrapTouchListener(View object, TouchListenerWrapper.TouchCallback listener)
    {
        int isAvailable = GamesClient + 41;
        GamesActivity = isAvailable % 128;
        int host = isAvailable % 2;
        View.OnTouchListener alpha = ViewListenerReflector.getOnTouchListener(object);
        if(!(alpha instanceof TouchListenerWrapper)) {
            object.setOnTouchListener(new TouchListenerWrapper(alpha, listener));
        }

        int done = GamesClient + 95;
        GamesActivity = done % 128;
        int tag = done % 2;
    }

    public final void wrapCompletionListener(Class<?> keyword, Object name, MediaPlayer.OnCompletionListener keyValue)
    {
        int charPoint = GamesClient + 95;
        GamesActivity = charPoint % 128;

        try {
            Field index;
            if(charPoint % 2 == 0) {
                index = findFieldOfType(keyword, MediaPlayer.OnCompletionListener.class, 1, true, 0, 105, false, 1);
            } else {
                index = findFieldOfType(keyword, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            }

            if(index != null) {
                MediaPlayer.OnCompletionListener livename = (MediaPlayer.OnCompletionListener) index.get(name);
                if(!(livename instanceof MediaCompletionListenerWrapper)) {
                    index.set(name, new MediaCompletionListenerWrapper(livename, new MediaCompletionListenerWrapper.CompletionCallback() {
                        @Override
                        public final void handleCompletion(MediaCompletionListenerWrapper wrapper, MediaPlayer player) {
                            keyValue.onCompletion(player);
                        }
                    }));
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(decryptString(0, 18, '\ubf17').intern(), decryptString(18, 41, '\u830f').intern(), e, false);
            return;
        }

        int pians = GamesClient + 117;
        GamesActivity = pians % 128;
        if(!(pians % 2 != 0)) {
            ;
        }

    }

    public final void wrapPreparedListener(View object, MediaPlayer.OnPreparedListener hole)
    {
        Field field;
        try {
            field = findFieldMatching(VideoView.class, (new TraversalConfig.Builder()).setTargetClass(MediaPlayer.OnPreparedListener.class).build());
            if(!(field != null)) {
                return;
            }
        } catch (Exception e) {
            ErrorLogger.logError(decryptString(0, 18, '\ubf17').intern(), decryptString(59, 39, '\u0000').intern(), e, false);
            return;
        }

        int counter = GamesClient + 61;
        GamesActivity = counter % 128;

        try {
            MediaPlayer.OnPreparedListener letter = (MediaPlayer.OnPreparedListener) field.get(object);
            if(letter instanceof MediaPreparedListenerWrapper) {
                return;
            }

            field.set(object, new MediaPreparedListenerWrapper(letter, new MediaPreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void handlePrepared(MediaPreparedListenerWrapper wrapper, MediaPlayer player) {
                    hole.onPrepared(player);
                }
            }));
        } catch (Exception e) {
            ErrorLogger.logError(decryptString(0, 18, '\ubf17').intern(), decryptString(59, 39, '\u0000').intern(), e, false);
            return;
        }

        int trailing = GamesActivity + 59;
        GamesClient = trailing % 128;
    }

    public static AbsListView.OnScrollListener getScrollListener(AbsListView host)
    {
        int delta = GamesActivity + 87;
        GamesClient = delta % 128;
        Field category;
        try {
            category = ViewListenerReflector.getAbsListField();
            if(delta % 2 != 0) {
                int charPoint = 42 / 0;
            }
            if(category == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        AbsListView.OnScrollListener charPointer;
        try {
            charPointer = (AbsListView.OnScrollListener) category.get(host);
        } catch (Exception e) {
            return null;
        }

        int nDelta = GamesClient + 13;
        GamesActivity = nDelta % 128;
        int ndebug = nDelta % 2;
        return charPointer;
    }

    public static Field[] getFieldsOfHierarchy(Class<?> revert, boolean recursive, int levels, List<String> exclude)
    {
        while(true) {
            if(revert != null) {
                int nLevel = GamesClient + 17;
                GamesActivity = nLevel % 128;
                if(!(nLevel % 2 != 0)) {
                    boolean accessible = ReflectUtil.isAccessible(revert, exclude);
                    String[] setter = null;
                    int length = setter.length;
                    if(!accessible) {
                        revert = revert.getSuperclass();
                        continue;
                    }
                } else if(!ReflectUtil.isAccessible(revert, exclude)) {
                    revert = revert.getSuperclass();
                    continue;
                }
            }

            Field[] brush = new Field[0];
            if(revert != null) {
                brush = ReflectUtil.concatFields(revert.getDeclaredFields(), revert.getFields());
                if(!recursive) {
                    int nH = GamesClient + 5;
                    GamesActivity = nH % 128;
                    int nEncode = nH % 2;
                    return brush;
                }

                Class<?> zoom = revert.getSuperclass();
                for(int xf = 0; zoom != null && xf != levels; zoom = zoom.getSuperclass(), xf++) {
                    brush = ReflectUtil.concatFields(ReflectUtil.concatFields(brush, zoom.getDeclaredFields()), zoom.getFields());
                }
            }

            return brush;
        }
    }

    private static void addMatchingFields(Class<?> scaffold, FieldMatcher fileBump, List<Field> fieldid)
    {
        TraversalConfig options = fileBump.getFilter();
        Field[] index;
        if(options != null && options.isActive()) {
            index = getFieldsOfHierarchy(scaffold, options.isActive(), options.getMode(), null);
        } else {
            index = scaffold.getDeclaredFields();
            int draft = GamesActivity + 71;
            GamesClient = draft % 128;
        }

        int length = index.length;
        int draft = GamesActivity + 121;
        GamesClient = draft % 128;

        for(int i = 0; i < length; ++i) {
            Field member = index[i];
            if(fileBump.matches(member)) {
                member.setAccessible(true);
                fieldid.add(member);
                int counter = GamesActivity + 83;
                GamesClient = counter % 128;
            }
        }

    }

    private static String decryptString(int offset, int length, char salt) {
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            int i3 = GamesActivity + 55;
            GamesClient = i3 % 128;
            int i4 = i3 % 2;
            cs[i] = (char) (((i * mCodeScaffold) ^ bilingTag[offset + i]) ^ salt);
            int i5 = GamesActivity + 35;
            GamesClient = i5 % 128;
            int i6 = i5 % 2;
        }
        return new String(cs);
    }

    class FieldMatcher {
        private int remaining;
        private TraversalConfig filter;

        private FieldMatcher() {        }

        public final void setFilter(TraversalConfig Image) {
            this.filter = Image;
            this.remaining = this.filter.getDepth();
        }

        public final TraversalConfig getFilter() {
            return this.filter;
        }

        // accepts the n-th field (counted by the filter's match index) that passes the filter
        public boolean matches(Field member) {
            if (this.filter != null) {
                if ((member.getModifiers() & this.filter.getCount()) != this.filter.getCount() || (member.getModifiers() & this.filter.getIndex()) != 0) {
                    return false;
                }
                if (this.filter.getExcludedClasses().contains(member.getType())) {
                    return false;
                }
                if (this.filter.isEnabled() ? member.getType().equals(this.filter.getTargetClass()) : this.filter.getTargetClass().isAssignableFrom(member.getType())) {
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
