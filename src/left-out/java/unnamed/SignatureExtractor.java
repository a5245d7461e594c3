/*
 * An extractor for a format recognized only by a fixed leading int. sniff compares that int. init
 * sets up one track with the given MIME type and a seek map. read then copies the whole input into
 * that track as a single sample. state is 1 after init or a resetting seek and 2 once input ends.
 */
package unnamed;

public final class SignatureExtractor implements Extractor {
  
  public int bytesRead;
  public final int magic;
  public final int magicLength;
  public final String mimeType;
  public byte state;
  public ExtractorOutput output;
  public TrackOutput trackOutput;

  public SignatureExtractor(int magic, int magicLength, String mimeType) {
    this.magic = magic;
    this.magicLength = magicLength;
    this.mimeType = mimeType;
  }

  @Override
  public boolean sniff(ExtractorInput extractorInput) {
    int magicLen = magicLength;
    int value = magic;
    // Constructing with -1 for either the magic value or its length makes sniff fail this argument
    // check.
    Assertions2.checkArgument(value != -1 && magicLen != -1);
    ParsableByteArray parsableArray = new ParsableByteArray(magicLen);
    ((DefaultExtractorInput) extractorInput).peekFully(parsableArray.data, 0, magicLen, false);
    int readInt = parsableArray.readInt();
    return readInt == value;
  }

  @Override
  public int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
    byte s = state;
    if (s != 1) {
      if (s == 2) {
        return -1;
      }
      ExtractorUtil.unreachable();
      return 0;
    }
    TrackOutput output = trackOutput;
    // Copies up to 1024 bytes per call and returns 0 so it is called again; the running total
    // becomes the size of the one sample.
    int bytesRead = output.sampleData(extractorInput, 1024, true);
    // At end of input the whole stream is committed as one sample with time 0 and flags 1, sized
    // by the bytes counted; later calls return -1.
    if (bytesRead == -1) {
      state = 2;
      trackOutput.sampleMetadata(0, 1, this.bytesRead, 0, null);
      this.bytesRead = 0;
    } else {
      this.bytesRead += bytesRead;
    }
    return 0;
  }

  @Override
  public void init(ExtractorOutput extractorOutput) {
    output = extractorOutput;
    trackOutput = extractorOutput.track(1024, 4);
    FormatBuilder builder = new FormatBuilder();
    builder.sampleMimeType = MimeTypes.normalize(mimeType);
    trackOutput.format(new Format(builder));
    output.endTracks();
    output.seekMap(new SeekMap());
    state = 1;
  }

  @Override
  public void release() {
  }

  @Override
  public void seek(long offset, long baseOffset) {
    // Seeking to 0, or any seek while still reading, restarts the count; a seek elsewhere after
    // the end leaves state at 2.
    if ((offset == 0 || state == 1)) {
      state = 1;
      bytesRead = 0;
    }
  }
}
