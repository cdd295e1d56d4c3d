package c.a.a.a;

public class a_2 {
    /**
     * Starts a StringBuilder with the given text, for the caller to append to.
     */
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
