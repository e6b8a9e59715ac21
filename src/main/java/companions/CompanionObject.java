package companions;

/** The companion object of an enum with no members of its own (kind is its tag). */
public class CompanionObject {
    public CompanionObject(int kind) {
    }
}
