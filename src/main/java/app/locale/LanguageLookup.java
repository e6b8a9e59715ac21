package app.locale;

import companions.CompanionObject;

/** The Language enum's companion object; it has no members. */
public final class LanguageLookup extends CompanionObject {
    public LanguageLookup(int kind) {
        super(kind);
    }
}
