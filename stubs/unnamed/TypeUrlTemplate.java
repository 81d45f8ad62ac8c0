package unnamed;
// Stands in for Tink's KeyParser.create.

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;

/** Stand-in for Tink's KeyParser.create: a Tink key parser for the type URL, running the given parse function. */
public final class TypeUrlTemplate {
    public final KeyParser<ProtoKeySerialization> parser;

    private TypeUrlTemplate(KeyParser<ProtoKeySerialization> parser) {
        this.parser = parser;
    }

    public static TypeUrlTemplate create(Object parseFunction, TypeUrl typeUrl) {
        return new TypeUrlTemplate(KeyParser.create((KeyParser.KeyParsingFunction<ProtoKeySerialization>) parseFunction, typeUrl.bytes, ProtoKeySerialization.class));
    }
}
