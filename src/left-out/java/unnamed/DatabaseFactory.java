/*
 * When invoke() is called, creates one of five DAOs for a PeepReaderDatabase_Impl, with the byte
 * tag fixed at construction choosing which static factory runs.
 */
package unnamed;

import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase_Impl;

public final class DatabaseFactory implements b93 {
    public final byte kind;
    public final PeepReaderDatabase_Impl database;

    public DatabaseFactory(PeepReaderDatabase_Impl peepReaderDatabase_Impl, byte kind) {
        this.kind = kind;
        this.database = peepReaderDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PeepReaderDatabase_Impl peepReaderDatabase_Impl = this.database;
        // Tags 0 to 3 select the first four factories; any other value, including negatives, goes
        // to the fifth.
        switch (kind) {
            case 0:
                return PeepReaderDatabase_Impl.createFirstDao(peepReaderDatabase_Impl);
            case 1:
                return PeepReaderDatabase_Impl.createSecondDao(peepReaderDatabase_Impl);
            case 2:
                return PeepReaderDatabase_Impl.createThirdDao(peepReaderDatabase_Impl);
            case 3:
                return PeepReaderDatabase_Impl.createFourthDao(peepReaderDatabase_Impl);
            default:
                return PeepReaderDatabase_Impl.createFifthDao(peepReaderDatabase_Impl);
        }
    }
}
