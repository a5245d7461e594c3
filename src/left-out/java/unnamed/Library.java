/*
 * Holds one library's metadata as a serializable value. Deserialization uses the constructor that
 * takes a seenMask, where bit n says whether the field at parameter position n was present. The
 * first eight fields are required, and the last four fall back to empty sets or null when absent.
 * The other constructor stores every value exactly as given. equals, hashCode and toString cover
 * all twelve fields.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@SerialModel
public final class Library {
    public final String uniqueId;
    public final String artifactVersion;
    public final String website;
    public final Set funding;
    public final Set targets;
    public final String tag;
    public final List developers;
    public final String name;
    public final String description;
    public final ScmInfo scm;
    public final Set licenses;
    public final OrganizationInfo organization;

    @NotNull
    public static final LibraryCompanion Companion = new LibraryCompanion();
    /**
     * Positions 5, 8, 9 and 11 match developers, licenses, funding and targets in the
     * deserializing constructor's parameter order, the only collection fields, so only those get
     * lazily built element serializers; every other position is null.
     */
    public static final Lazy[] $childSerializers = {
            null, null, null, null, null,
            LazyKt.lazy(LazyMode.PUBLICATION, new ChildSerializerLambda((byte) 18)),
            null, null,
            LazyKt.lazy(LazyMode.PUBLICATION, new ChildSerializerLambda((byte) 19)),
            LazyKt.lazy(LazyMode.PUBLICATION, new ChildSerializerLambda((byte) 20)),
            null,
            LazyKt.lazy(LazyMode.PUBLICATION, new ChildSerializerLambda((byte) 21))
    };

    public Library(int seenMask, String uniqueId, String artifactVersion, String name, String description, String website, List developers, OrganizationInfo organization, ScmInfo scm, Set licenses, Set funding, String tag, Set targets) {
        // 255 covers bits 0 to 7, uniqueId through scm. A mask of 254, for example, is missing
        // uniqueId, so the error reports which bits are absent against the descriptor and
        // construction stops.
        if (255 != (seenMask & 255)) {
            SerializationErrors.missingFields(seenMask, 255, LibrarySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uniqueId = uniqueId;
        this.artifactVersion = artifactVersion;
        this.name = name;
        this.description = description;
        this.website = website;
        this.developers = developers;
        this.organization = organization;
        this.scm = scm;
        // A mask of 511 keeps licenses (bit 8) but sets funding and targets to the empty set and
        // tag to null, since bits 9, 10 and 11 are clear.
        EmptySetValue emptySet = EmptySetValue.INSTANCE;
        this.licenses = (seenMask & 256) == 0 ? emptySet : licenses;
        this.funding = (seenMask & 512) == 0 ? emptySet : funding;
        if ((seenMask & 1024) == 0) {
            this.tag = null;
        } else {
            this.tag = tag;
        }
        if ((seenMask & 2048) == 0) {
            this.targets = emptySet;
        } else {
            this.targets = targets;
        }
    }

    /**
     * Compares all twelve fields with a null-tolerant equality; the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Library)) {
            return false;
        }
        Library node = (Library) obj;
        if (!Comparisons.areEqual(this.uniqueId, node.uniqueId)) {
            return false;
        }
        if (!Comparisons.areEqual(this.artifactVersion, node.artifactVersion)) {
            return false;
        }
        if (!Comparisons.areEqual(this.name, node.name)) {
            return false;
        }
        if (!Comparisons.areEqual(this.description, node.description)) {
            return false;
        }
        if (!Comparisons.areEqual(this.website, node.website)) {
            return false;
        }
        if (!Comparisons.areEqual(this.developers, node.developers)) {
            return false;
        }
        if (!Comparisons.areEqual(this.organization, node.organization)) {
            return false;
        }
        if (!Comparisons.areEqual(this.scm, node.scm)) {
            return false;
        }
        if (!Comparisons.areEqual(this.licenses, node.licenses)) {
            return false;
        }
        if (!Comparisons.areEqual(this.funding, node.funding)) {
            return false;
        }
        if (!Comparisons.areEqual(this.tag, node.tag)) {
            return false;
        }
        if (!Comparisons.areEqual(this.targets, node.targets)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in with multiplier 31 in serial order. Nullable text, organization and scm
        // add 0 when null, while uniqueId, licenses, funding and targets are dereferenced
        // directly.
        int hashCode = this.uniqueId.hashCode() * 31;
        String version = this.artifactVersion;
        int withName = HashUtils.hashString((hashCode + (version == null ? 0 : version.hashCode())) * 31, 31, this.name);
        String desc = this.description;
        int hashCode2 = (withName + (desc == null ? 0 : desc.hashCode())) * 31;
        String site = this.website;
        int withDevelopers = BitUtils.hashObject((hashCode2 + (site == null ? 0 : site.hashCode())) * 31, 31, this.developers);
        OrganizationInfo org = this.organization;
        int hashCode3 = (withDevelopers + (org == null ? 0 : org.hashCode())) * 31;
        ScmInfo scmInfo = this.scm;
        int hashCode4 = (hashCode3 + (scmInfo == null ? 0 : scmInfo.hashCode())) * 31;
        int hashCode5 = (this.licenses.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.funding.hashCode() + hashCode5) * 31;
        String tagValue = this.tag;
        return this.targets.hashCode() + ((hashCode6 + (tagValue != null ? tagValue.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Prints the fields in serial order, not in the order the fields are declared.
        StringBuilder builder = HashUtils.startBuilder("Library(uniqueId=", this.uniqueId, ", artifactVersion=", this.artifactVersion, ", name=");
        BitUtils.appendPair(builder, this.name, ", description=", this.description, ", website=");
        builder.append(this.website);
        builder.append(", developers=");
        builder.append(this.developers);
        builder.append(", organization=");
        builder.append(this.organization);
        builder.append(", scm=");
        builder.append(this.scm);
        builder.append(", licenses=");
        builder.append(this.licenses);
        builder.append(", funding=");
        builder.append(this.funding);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", targets=");
        builder.append(this.targets);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Takes no mask and applies no defaults, so the caller must supply non-null sets, or hashCode
     * will fail on them.
     */
    public Library(String uniqueId, String artifactVersion, String name, String description, String website, List developers, OrganizationInfo organization, ScmInfo scm, HashSet licenses, Set funding, String tag, Set targets) {
        this.uniqueId = uniqueId;
        this.artifactVersion = artifactVersion;
        this.name = name;
        this.description = description;
        this.website = website;
        this.developers = developers;
        this.organization = organization;
        this.scm = scm;
        this.licenses = licenses;
        this.funding = funding;
        this.tag = tag;
        this.targets = targets;
    }
}
