/*
 * Stand-in for the carrier one-tap number SDK's page settings (obfuscated as d8.b_2), made by its
 * builder; see v7.a_2.
 */
package d8;

public class b_2 {

    private b_2() {
    }

    public static class b_3 {

        /** A setting of the SDK's sign-in page (kept nowhere: the stand-in shows no page). */
        public b_3 L0(boolean value) {
            return this;
        }

        public b_2 e0() {
            return new b_2();
        }
    }
}
