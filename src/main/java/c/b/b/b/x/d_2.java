package c.b.b.b.x;

/**
 * Declares no members; all behavior comes from c.b.b.b.p.e.a_2.
 */
public class d_2 extends c.b.b.b.p.e.a_2 {
}
