/*
 * Tests a small script language end to end. RuleParser turns the source into rules,
 * ExpressionParser turns those rules into an executable Action, and the Action runs in a ScopedMap
 * whose parent holds the globals passed in. The helpers build this pipeline once per call, and
 * each test compares the value of the returned ObjectValue or the side effects on Java objects
 * given as globals. The checks cover arithmetic and widening, logic, block scoping, loops,
 * exceptions, element access, reflective calls, and parse-error messages.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Script method bodies parsed by RuleParser and ExpressionParser and run against a scope. */
@RunWith(RobolectricTestRunner.class)
public class ScriptInterpreterTest {

  private static Action parse(String code) {
    // The names "p" and "m" are passed to both parsers, and syntax errors report them as the "p.m"
    // prefix before the line number.
    return new ExpressionParser("p", "m").parse(RuleParser.parseRules("p", "m", code));
  }

  private static ObjectValue run(String code, Map<String, Object> globals) {
    Action body = parse(code);
    // Globals are declared in the default root scope, and the script runs in a child scope with
    // its own empty map, so names the script declares stay out of the root.
    ScopedMap root = ScopedMap.createDefault();
    for (Map.Entry<String, Object> global : globals.entrySet()) {
      root.declare(global.getKey(), global.getValue());
    }
    return body.execute(new ScopedMap(new HashMap<>(), root), null);
  }

  private static Object value(String code) {
    return run(code, new HashMap<>()).getValue();
  }

  @Test
  public void arithmeticFollowsPrecedenceAndWidensNumbers() {
    assertEquals(7, value("return 1 + 2 * 3;"));
    assertEquals(9, value("return (1 + 2) * 3;"));
    // Integer division truncates, so 7 / 2 gives 3, not 3.5.
    assertEquals(3, value("return 7 / 2;"));
    assertEquals(1, value("return 7 % 3;"));
    // Mixing an int and a double widens to double: 7 - 2.5 gives 4.5.
    assertEquals(4.5, value("return 7 - 2.5;"));
    // 3000000000 does not fit in an int, so it is read as a long, and the product 6000000000 stays
    // a long without overflow.
    assertEquals(6000000000L, value("return 3000000000 * 2;"));
    assertEquals(-5, value("return -3 + -(1 + 1);"));
    // Evaluation runs left to right, so 'a' + 1 gives "a1" and then "a12"; below, 1 + 2 is added
    // first to give 3, and then "3a".
    assertEquals("a12", value("return 'a' + 1 + 2;"));
    assertEquals("3a", value("return 1 + 2 + \"a\";"));
  }

  @Test
  public void comparisonsAndLogic() {
    assertEquals(
        true, value("return 1 < 2 && 2 <= 2 && 3 > 2 && 3 >= 3 && 1 == 1.0 && 2 != 3;"));
    assertEquals(false, value("return !(1 < 2) || 2 < 1;"));
    // Strings that are no numbers fall back to identity; literals are interned.
    assertEquals(true, value("return 'on' == 'on' && null == null && 'on' != 'off';"));
    // && and || stop at the first operand that decides.
    List<Object> calls = new ArrayList<>();
    Map<String, Object> globals = new HashMap<>();
    globals.put("calls", calls);
    // Only the third add runs, because false && and true || are decided before their right operand
    // is reached.
    run("false && calls.add(1); true || calls.add(2); true && calls.add(3);", globals);
    assertEquals(Arrays.<Object>asList(3), calls);
  }

  @Test
  public void variablesAreDeclaredPerBlockAndWrittenWhereHeld() {
    // The inner var declares a new a in the block, so the outer a stays 1; the next line drops var
    // and so writes the outer a.
    assertEquals(1, value("var a = 1; { var a = 2; } return a;"));
    assertEquals(2, value("var a = 1; { a = 2; } return a;"));
    // A write reaches the scope that holds the variable; a new name stays in the method's scope.
    ScopedMap root = ScopedMap.createDefault();
    root.declare("count", 1);
    // count is held by root, so the write lands there and 1 becomes 2; fresh is declared nowhere,
    // so it goes into the child scope and root.get2 throws.
    parse("count = count + 1; fresh = 3;").execute(new ScopedMap(new HashMap<>(), root), null);
    assertEquals(2, root.get2("count"));
    assertThrows(NoSuchElementException.class, () -> root.get2("fresh"));
  }

  @Test
  public void loopsWithBreakContinueAndReturn() {
    assertEquals(
        7, value("var s = 0; for (var i = 0; i < 5; i = i + 1) { if (i == 3) continue; s = s + i; }"
            + " return s;"));
    assertEquals(5, value("var i = 0; while (true) { i = i + 1; if (i > 4) break; } return i;"));
    assertEquals(
        "found 2", value("for (var i = 0; ; i = i + 1) { if (i * i == 4) return 'found ' + i; }"));
    // Neither loop body runs, since n > 0 and false are both false at the start, so n stays 0.
    assertEquals(0, value("var n = 0; while (n > 0) n = n - 1; for (; false; ) n = 9; return n;"));
  }

  @Test
  public void ifElseChoosesABranch() {
    assertEquals("yes", value("if (1 > 2) return 'no'; else if (2 > 1) return 'yes'; return 'x';"));
    assertEquals("x", value("if ('') return 'no'; return 'x';"));
  }

  @Test
  public void tryCatchBindsTheError() {
    Map<String, Object> globals = new HashMap<>();
    globals.put("list", new ArrayList<>());
    ObjectValue result =
        run("try { list.get(3); return 'no'; } catch (e) { return e.getCause().getClass(); }",
            globals);
    assertEquals(java.lang.reflect.InvocationTargetException.class, result.getValue());
    // A catch with no bound name is accepted; the try succeeds, so the script goes on to return
    // 'ok'.
    assertEquals("ok", run("try { list.add(1); } catch { return 'no'; } return 'ok';", globals)
        .getValue());
  }

  @Test
  public void elementsOfJsonListsMapsAndArraysAreReadAndWritten() throws Exception {
    Map<String, Object> globals = new HashMap<>();
    globals.put("pair", new JSONArray("[10, 20]"));
    JSONObject json =
        (JSONObject) run("var o = {a: 1, 'b': pair}; o['c'] = o['a'] + o['b'][1];"
            + " o['b'][0] = 'x'; return o;", globals).getValue();
    assertEquals(21, json.get("c"));
    assertEquals("x", ((JSONArray) json.get("b")).get(0));

    List<Object> list = new ArrayList<>(Arrays.asList("a", "b"));
    Map<Object, Object> map = new HashMap<>();
    Object[] array = {1, 2};
    globals.put("list", list);
    globals.put("map", map);
    globals.put("array", array);
    // The writes go into the Java list, map and array passed as globals: list becomes [b, b], map
    // gets k = 1, and array[1] becomes 1; then "b" + 1 returns "b1".
    assertEquals("b1", run("list[0] = list[1]; map['k'] = 1; array[1] = array[0];"
        + " return list[0] + map['k'];", globals).getValue());
    assertEquals(Arrays.asList("b", "b"), list);
    assertEquals(1, map.get("k"));
    assertEquals(1, array[1]);
  }

  @Test
  public void methodsOfJavaObjectsAreCalledByReflection() {
    Map<String, Object> globals = new HashMap<>();
    StringBuilder builder = new StringBuilder();
    globals.put("sb", builder);
    globals.put("text", "a,b,c");
    // The overload is picked from the argument values, or exactly from the given types.
    assertEquals(6, run("return sb.append('x').append(2).append(true).length();", globals)
        .getValue());
    assertEquals("x2true", builder.toString());
    // The type in angle brackets picks the overload by exact type: indexOf(String) finds ",c" in
    // "a,b,c" at index 3.
    assertEquals(3, run("return text.indexOf<'s'.getClass()>(',c');", globals).getValue());
    assertThrows(RuntimeException.class, () -> run("return text.noSuchMethod();", globals));
  }

  @Test
  public void functionsGetTheScriptsArgumentsWhereTheirParametersTakeThem() {
    Map<String, Object> globals = new HashMap<>();
    globals.put("reflect", new ReflectFactory());
    globals.put("cls", StringBuilder.class);
    // ReflectFactory.newInstance builds a StringBuilder from the class global, and the script then
    // calls its methods.
    assertEquals("x", run("return reflect.newInstance(cls).append('x').toString();", globals).getValue());
    assertThrows(IllegalArgumentException.class, () -> run("return reflect.noSuchFunction(cls);", globals));
  }

  @Test
  public void aBuilderCallOfNoKnownNameEndsWithNull() throws Exception {
    Object[] result = {"still running"};
    // The call runs on a daemon thread joined for at most five seconds, so a call that never
    // returns cannot hang the test; result then keeps "still running" and the null check fails.
    Thread call = new Thread(
        () -> result[0] = new AgentApi.Builder().invoke("noSuchCall", new ArrayList<>(), null, null));
    call.setDaemon(true);
    call.start();
    call.join(5000);
    assertNull(result[0]);
  }

  @Test
  public void syntaxErrorsNameTheMethodAndLine() {
    IllegalArgumentException missing =
        assertThrows(IllegalArgumentException.class,
            () -> RuleParser.parseRules("p", "m", "var a = 1;\nvar b = 'open;"));
    assertEquals("p.m:2: unterminated string", missing.getMessage());
    IllegalArgumentException semicolon =
        assertThrows(IllegalArgumentException.class,
            () -> parse("a = 1\nb = 2;"));
    assertEquals("p.m:2: expected ; but found b", semicolon.getMessage());
    // # is not a token the rule parser accepts.
    assertThrows(IllegalArgumentException.class, () -> RuleParser.parseRules("p", "m", "a # b;"));
    // A block that is never closed is rejected.
    assertThrows(IllegalArgumentException.class, () -> parse("{ a = 1;"));
    // Only a variable or an element can be assigned to.
    assertThrows(RuntimeException.class, () -> parse("1 = 2;"));
  }
}
