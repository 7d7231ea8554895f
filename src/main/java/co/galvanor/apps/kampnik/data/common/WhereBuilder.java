/*
 * Builds an SQL WHERE clause as a list of tokens, alongside the values bound to its "?"
 * placeholders. Each fluent method appends one token and returns the same builder, so calls chain
 * in clause order. build joins the tokens with single spaces, and buildArgs returns the values in
 * the same order. IN lists and MATCH terms are written into the text itself and add no argument.
 */
package co.galvanor.apps.kampnik.data.common;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedReturnValue"})
public class WhereBuilder {
    // Tokens in clause order; each "?" here must line up with one entry in args, in the same
    // order.
    public final ArrayList<String> list = new ArrayList<>();
    public final ArrayList<Object> args = new ArrayList<>();

    // Adds "*" to each space-separated word for prefix search, so "red fox" becomes "red* fox*";
    // trim drops the last space, and null or empty input comes back unchanged.
    public static String appendMatchWildCard(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder out = new StringBuilder();
        String[] split = TextUtils.split(str, " ");
        for (String value : split) {
            out.append(value);
            out.append("*");
            out.append(" ");
        }
        return out.toString().trim();
    }

    public static WhereBuilder create() {
        return new WhereBuilder();
    }

    // Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3"; an empty list gives "", and a
    // null element fails on unboxing.
    private String integerListToInClause(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : list) {
            if (sb.length() == 0) {
                sb.append(Integer.toString(i));
            } else {
                sb.append(",");
                sb.append(Integer.toString(i));
            }
        }
        return sb.toString();
    }

    // Quotes each value and separates them with ", ", so ["a", "O'Neil"] gives "'a', 'O''Neil'"; a
    // null element becomes 'null' through String.valueOf.
    private String stringListToInClause(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            // single quotes are doubled so a value cannot end the SQL literal
            String escaped = String.valueOf(str).replace("'", "''");
            if (sb.length() == 0) {
                sb.append("'");
                sb.append(escaped);
            } else {
                sb.append(", '");
                sb.append(escaped);
            }
            sb.append("'");
        }
        return sb.toString();
    }

    public WhereBuilder and() {
        list.add("AND");
        return this;
    }

    public WhereBuilder argument(String value) {
        list.add("?");
        args.add(value);
        return this;
    }

    // The bounds are separate calls: column("x").between().argument(1).and().argument(5) builds "x
    // BETWEEN ? AND ?".
    public WhereBuilder between() {
        list.add("BETWEEN");
        return this;
    }

    // For example, column("name").equals().argument("x") gives "name = ?" with args ["x"]; with no
    // tokens the result is "".
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (String value : list) {
            if (sb.length() == 0) {
                sb.append(value);
            } else {
                sb.append(" ");
                sb.append(value);
            }
        }
        return sb.toString();
    }

    // The order matches the "?" tokens in list. Each argument is passed on in its string form.
    public String[] buildArgs() {
        int size = this.args.size();
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            Object arg = args.get(i);
            result[i] = arg == null ? null : arg.toString();
        }
        return result;
    }

    public WhereBuilder closeParam() {
        list.add(")");
        return this;
    }

    public WhereBuilder column(String column) {
        list.add(column);
        return this;
    }

    public WhereBuilder doesNotEqual() {
        list.add("<>");
        return this;
    }

    public WhereBuilder equals() {
        list.add("=");
        return this;
    }

    public WhereBuilder greaterThan() {
        list.add(">");
        return this;
    }

    // The numbers go straight into the SQL text, so args is unchanged.
    public WhereBuilder inIntegerList(List<Integer> params) {
        list.add(new StringBuilder("IN (").append(integerListToInClause(params)).append(")").toString());
        return this;
    }

    public WhereBuilder inStringList(List<String> params) {
        list.add(new StringBuilder("IN (").append(stringListToInClause(params)).append(")").toString());
        return this;
    }

    public boolean isEmpty() {
        return list.size() == 0;
    }

    public WhereBuilder lessThan() {
        list.add("<");
        return this;
    }

    public WhereBuilder like() {
        list.add("LIKE");
        return this;
    }

    // The column is used as given, and the terms get wildcards, double quotes and SQL string
    // quoting: matches("body", "red fox") adds body MATCH '"red* fox*"'.
    public WhereBuilder matches(String column, String param) {
        list.add(column + " MATCH " + DatabaseUtils.sqlEscapeString("\"" + appendMatchWildCard(param)
                + "\""));
        return this;
    }

    public WhereBuilder not() {
        list.add("NOT");
        return this;
    }

    public WhereBuilder openParam() {
        list.add("(");
        return this;
    }

    public WhereBuilder or() {
        list.add("OR");
        return this;
    }

    // The text is added as one token and no argument is recorded, so a "?" written here has no
    // bound value unless args is filled to match.
    public WhereBuilder raw(String value) {
        list.add(value);
        return this;
    }

    // See buildArgs: an Integer stored here is passed on in its string form.
    public WhereBuilder argument(Integer value) {
        list.add("?");
        args.add(value);
        return this;
    }
}
