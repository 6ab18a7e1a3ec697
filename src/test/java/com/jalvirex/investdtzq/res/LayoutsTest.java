package com.jalvirex.investdtzq.res;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.side.SlideLayout;
import com.jalvirex.investdtzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;

/**
 * Every layout that the code names opens in an AppCompat screen (each view class it names exists and builds from
 * the attributes the layout gives it), and is laid out in a 360x640 dp screen so that the views the code looks up
 * show.
 *
 * The views the code looks up: the ids (R.id.x, R2.id.x) that the Java files naming the layout (R.layout.x,
 * R2.layout.x; not in @BindView or @OnClick, where it is a slip) name, with their ButterKnife *_ViewBinding files. Each such view of the laid out layout, unless it
 * or a parent is GONE or INVISIBLE in the layout, must
 * - be of the type its code takes it as ((Type) findViewById(R.id.x), Type x = findViewById(R.id.x),
 *   @BindView(R.id.x) Type x, findRequiredViewAsType(.., R.id.x, .., Type.class));
 * - be more than 0 px wide and high; a container with nothing but containers showing inside (code fills it) may
 *   be 0 px, and a TextView without text (code gives it its text: only its height counts) may be 0 px wide;
 * - show at least in part inside the screen, not cut off by its parents, unless it lies in a ScrollView, list,
 *   RecyclerView, ViewPager or SlideLayout (content there may be below the fold, or swiped in);
 * - have a word or a picture beside its text, if it is a Button.
 *
 * One or more layouts alone: mvn test -Dtest=LayoutsTest -Dlayouts=name1,name2
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final Pattern LAYOUT = Pattern.compile("(?<!android\\.|@BindView\\(|@OnClick\\()\\bR2?\\.layout\\.(\\w+)");
    private static final Pattern ID = Pattern.compile("(?<!android\\.)\\bR2?\\.id\\.(\\w+)");
    private static final Pattern[] TYPED = {
            Pattern.compile("\\(\\s*([A-Z]\\w*)\\s*\\)\\s*(?:[\\w.()]+\\.)?findViewById\\(\\s*R2?\\.id\\.(\\w+)"),
            Pattern.compile("([A-Z]\\w*)\\s+\\w+\\s*=\\s*(?:[\\w.()]+\\.)?findViewById\\(\\s*R2?\\.id\\.(\\w+)"),
            Pattern.compile("@BindView\\(\\s*R2?\\.id\\.(\\w+)\\s*\\)\\s*(?:(?:public|protected|private)\\s+)?([A-Z]\\w*)"),
            Pattern.compile("R2?\\.id\\.(\\w+),\\s*\"[^\"]*\",\\s*([A-Z]\\w*)\\.class"),
    };

    @Test
    public void everyLayoutInflatesAndShowsWhatItsCodeLooksUp() throws Exception {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Map<String, Code> code = readCode();
        String only = System.getProperty("layouts", "");
        Set<String> chosen = only.isEmpty() ? null : new HashSet<>(Arrays.asList(only.split(",")));
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (name.startsWith("abc_") || name.startsWith("design_") || name.startsWith("notification_")
                    || name.startsWith("mtrl_") || name.startsWith("select_dialog_")
                    || name.startsWith("support_simple_")) {
                continue;   // the support libraries' own layouts
            }
            if (chosen != null && !chosen.contains(name)) continue;
            FrameLayout screen = new FrameLayout(activity);
            List<String> faults = new ArrayList<>();
            try {
                inflater.inflate(field.getInt(null), screen, true);
                screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, width, height);
                Code named = code.get(name);
                if (named != null) check(screen, named, faults);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
                continue;
            }
            for (String fault : faults) failures.add(name + ": " + fault);
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private void check(View view, Code code, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(group.getChildAt(i), code, faults);
        }
        if (view.getId() == View.NO_ID) return;
        String id;
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return;
        }
        if (!code.ids.contains(id)) return;
        for (String type : code.types.getOrDefault(id, new HashSet<>())) {
            if (!isA(view, type)) faults.add(id + " is a " + view.getClass().getSimpleName() + ", its code takes a " + type);
        }
        boolean textless = view instanceof TextView && TextUtils.isEmpty(((TextView) view).getText())
                && TextUtils.isEmpty(((TextView) view).getHint());
        boolean noWidthNeeded = textless || view instanceof ViewGroup && !showsContent(view);
        boolean noHeightNeeded = view instanceof ViewGroup && !showsContent(view);
        if (view.getWidth() <= 0 && !noWidthNeeded || view.getHeight() <= 0 && !noHeightNeeded) {
            faults.add(id + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            return;
        }
        if (view instanceof Button && !(view instanceof CompoundButton) && textless
                && Arrays.stream(((TextView) view).getCompoundDrawables()).allMatch(d -> d == null)) {
            faults.add(id + " is a button without a word");
        }
        if (view.getWidth() > 0 && view.getHeight() > 0 && !inScroll(view) && !view.getGlobalVisibleRect(new Rect())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            faults.add(id + " lies outside the screen or its parent (at " + at[0] + "," + at[1] + ")");
        }
    }

    /** a view that is not a container, or a container with such a view showing somewhere inside */
    private static boolean showsContent(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (!(view instanceof ViewGroup)) return true;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (showsContent(group.getChildAt(i))) return true;
        }
        return false;
    }

    private static boolean inScroll(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView
                    || p instanceof AdapterView || p instanceof RecyclerView || p instanceof ViewPager
                    || p instanceof SlideLayout) {
                return true;
            }
        }
        return false;
    }

    private static boolean isA(View view, String type) {
        if ("View".equals(type)) return true;
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(type)) return true;
            for (Class<?> i : c.getInterfaces()) if (i.getSimpleName().equals(type)) return true;
        }
        return false;
    }

    /** The ids that the Java files naming a layout name, and the types they take them as. */
    private static class Code {
        final Set<String> ids = new HashSet<>();
        final Map<String, Set<String>> types = new HashMap<>();
    }

    private static Map<String, Code> readCode() throws IOException {
        Map<String, Code> byLayout = new HashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(java.util.stream.Collectors.toList());
        }
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            Matcher layouts = LAYOUT.matcher(text);
            Set<String> names = new HashSet<>();
            while (layouts.find()) names.add(layouts.group(1));
            if (names.isEmpty()) continue;
            String source = text;
            Path binding = file.resolveSibling(file.getFileName().toString().replace(".java", "_ViewBinding.java"));
            if (Files.exists(binding)) source += new String(Files.readAllBytes(binding), StandardCharsets.UTF_8);
            for (String name : names) {
                Code code = byLayout.computeIfAbsent(name, k -> new Code());
                Matcher ids = ID.matcher(source);
                while (ids.find()) code.ids.add(ids.group(1));
                for (int k = 0; k < TYPED.length; k++) {
                    Matcher typed = TYPED[k].matcher(source);
                    while (typed.find()) {
                        boolean typeFirst = k < 2;
                        String type = typed.group(typeFirst ? 1 : 2), id = typed.group(typeFirst ? 2 : 1);
                        code.types.computeIfAbsent(id, x -> new HashSet<>()).add(type);
                    }
                }
            }
        }
        return byLayout;
    }

    public static class HostActivity extends android.support.v7.app.AppCompatActivity {
    }
}
