package M2;

/** A push message's notification built from its parameters (title and body). */
public final class k_2 {
    public final String title;
    public final String body;

    public k_2(B4.u_2 params) {
        this.title = params.getString("gcm.n.title");
        this.body = params.getString("gcm.n.body");
    }
}
