package c.b.b.b.x;

/**
 * Declares no members; all behavior comes from c.b.b.b.p.b_2.
 */
public class e extends c.b.b.b.p.b_2 {
}
