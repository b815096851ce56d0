/*
 * Renders a message object as indented text in a protobuf text-format style by reflecting over the
 * message class's declared methods. printMessage matches each getter with a setter and an optional
 * has-method to decide which fields to print. It then passes each value to printField, which
 * expands lists and maps, quotes and escapes strings and bytes, and recurses into nested messages
 * and map entries with the indent increased by two. Unknown fields are printed last, under their
 * numeric field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class MessageTextPrinter {
    /**
     * A block of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends i spaces in chunks of at most 80. For example, 170 appends 80, 80 and then 10. Zero
     * or a negative value appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int length = Math.min(80, i);
            sb.append(SPACES, 0, length);
            i -= length;
        }
    }

    public static void printField(StringBuilder sb, int depth, String name, Object object) {
        // Each list element is printed as a separate field with the same name, which gives one
        // line per repeated value.
        if (object instanceof List) {
            for (Object element : (List) object) {
                printField(sb, depth, name, element);
            }
            return;
        }
        // Each map entry becomes its own field, printed further down as a block with key and value
        // lines.
        if (object instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                printField(sb, depth, name, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(depth, sb);
        // The empty check guards charAt(0). For example, "fooBarId" becomes "foo_bar_id". Numeric
        // names from unknown fields pass through unchanged because digits are not upper case.
        if (!name.isEmpty()) {
            // camelCase field name to snake_case
            StringBuilder snakeName = new StringBuilder();
            snakeName.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    snakeName.append("_");
                }
                snakeName.append(Character.toLowerCase(c));
            }
            name = snakeName.toString();
        }
        sb.append(name);
        if (object instanceof String) {
            sb.append(": \"");
            String str = (String) object;
            ByteString2 empty = ByteString2.EMPTY;
            // Strings are first encoded with ProtoInternal.CHARSET, so they get the same byte
            // escaping as byte-string fields.
            sb.append(BlendModeNames.escapeBytes(new ByteString2(str.getBytes(ProtoInternal.CHARSET))));
            sb.append('\"');
            return;
        }
        if (object instanceof ByteString2) {
            sb.append(": \"");
            sb.append(BlendModeNames.escapeBytes((ByteString2) object));
            sb.append('\"');
            return;
        }
        if (object instanceof Message2) {
            sb.append(" {");
            // Nested fields are printed two spaces deeper, and the closing brace goes back to the
            // field's own depth.
            printMessage((Message2) object, sb, depth + 2);
            sb.append("\n");
            appendIndent(depth, sb);
            sb.append("}");
            return;
        }
        if (object instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) object;
            int innerDepth = depth + 2;
            printField(sb, innerDepth, "key", entry.getKey());
            printField(sb, innerDepth, "value", entry.getValue());
            sb.append("\n");
            appendIndent(depth, sb);
            sb.append("}");
            return;
        }
        // Any other value, such as a number or an enum, is appended through its string form.
        sb.append(": ");
        sb.append(object);
    }

    /**
     * i is the indentation depth in spaces for this message's fields.
     */
    public static void printMessage(Message2 message, StringBuilder sb, int i) {
        HashSet setterNames = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        // Collects the names of every non-static set* method, and the public no-argument has* and
        // get* methods. The TreeMap makes fields print in alphabetical order of getter name.
        for (Method method : declaredMethods) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setterNames.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // A getter such as getItemsList that returns List prints as the repeated field
            // "items". OrBuilderList getters and a bare getList are skipped.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, i, fieldName.substring(0, fieldName.length() - 4), Message2.invokeMethod(listGetter, message));
                    continue;
                }
            }
            // For example, a public, non-deprecated getLabelsMap returning Map prints as "labels".
            // Otherwise the getter falls through to the normal field check.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, i, fieldName.substring(0, fieldName.length() - 3), Message2.invokeMethod(mapGetter, message));
                    continue;
                }
            }
            // A field prints only if it has a matching setter. An XBytes getter is skipped when a
            // plain getX exists, so a string field does not print twice.
            if (setterNames.contains("set".concat(fieldName)) && (!fieldName.endsWith("Bytes") || !getters.containsKey("get".concat(fieldName.substring(0, fieldName.length() - 5))))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get("has".concat(fieldName));
                if (getter != null) {
                    Object value = Message2.invokeMethod(getter, message);
                    boolean shouldPrint;
                    if (hasMethod == null) {
                        // without a has-method, only non-default values are printed
                        boolean isDefault;
                        // A value counts as default when it is false, zero, an empty string, empty
                        // bytes, the default message or an enum at ordinal 0. Types not listed
                        // here, such as Long, are never treated as default.
                        if (value instanceof Boolean) {
                            isDefault = !((Boolean) value).booleanValue();
                        } else if (value instanceof Integer) {
                            isDefault = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            // Raw bits are compared, so -0.0f counts as non-default and is
                            // printed, while 0.0f is not.
                            isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                        } else if (value instanceof Double) {
                            isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof ByteString2) {
                            isDefault = value.equals(ByteString2.EMPTY);
                        } else if (value instanceof LiteMessage) {
                            // A message counts as default only when it is the very instance
                            // returned by dynamicMethod(6), not merely an equal one.
                            isDefault = value == (Message2) ((Message2) (LiteMessage) value).dynamicMethod(6);
                        } else {
                            isDefault = value instanceof Enum && ((Enum) value).ordinal() == 0;
                        }
                        shouldPrint = !isDefault;
                    } else {
                        // When a has-method exists, it alone decides, so an explicitly set default
                        // value is still printed.
                        shouldPrint = ((Boolean) Message2.invokeMethod(hasMethod, message)).booleanValue();
                    }
                    if (shouldPrint) {
                        printField(sb, i, fieldName, value);
                    }
                }
            }
        }
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        if (unknownFieldSet != null) {
            for (int index = 0; index < unknownFieldSet.count; index++) {
                // Shifting the tag right by three drops the wire-type bits to give the field
                // number. For example, tag 26 prints as field 3.
                printField(sb, i, String.valueOf(unknownFieldSet.tags[index] >>> 3), unknownFieldSet.values[index]);
            }
        }
    }
}
