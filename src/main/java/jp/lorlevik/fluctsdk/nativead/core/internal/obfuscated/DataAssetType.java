/*
 * Lists the kinds of data asset by numeric id, each with a string key and a boolean flag; only
 * SPONSORED has the flag set to true. fromId scans values() in order and returns the constant
 * whose id matches. For example, fromId(11) gives DISPLAYURL, while fromId(0) or fromId(13) give
 * null.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

enum DataAssetType {
    // 1: 広告主の名称またはソーシャルメディアページなど
    SPONSORED         (1, "sponsored", true),
    // 2: 広告の説明
    DESC             (2, "desc", false),
    // 3: アプリストアでの評価
    RATING           (3, "rating", false),
    // 4: ソーシャルメディアでのいいね
    LIKES            (4, "likes", false),
    // 5: ダウンロード回数
    DOWNLOADS        (5, "downloads", false),
    // 6: 無料でない場合のダウンロードの値段
    PRICE            (6, "price", false),
    // 7: セール時のダウンロードの値段
    SALEPRICE        (7, "saleprice", false),
    // 8: 電話番号
    PHONE            (8, "phone", false),
    // 9: 住所
    ADDRESS          (9, "address", false),
    // 10: 追加の説明
    DESC2            (10, "desc2", false),
    // 11: 表示用の広告主の URL:
    DISPLAYURL       (11, "displayurl", false),
    // 12: CTA の説明テキスト
    CTATEXT          (12, "ctatext", false);

    private final int id;

    @NonNull
    private final String key;

    private final boolean flag;

    DataAssetType(final int id, @NonNull final String key, final boolean flag) {
        this.id = id;
        this.key = key;
        this.flag = flag;
    }

    /**
     * Performs a linear scan over the twelve constants on every call; because every id is
     * distinct, the order of the scan does not change the answer.
     */
    @Nullable
    public static DataAssetType fromId(final int id) {
        for (DataAssetType dataType : DataAssetType.values()) {
            if (dataType.getId() == id) {
                return dataType;
            }
        }
        return null;
    }

    /**
     * @return the id
     */
    public int getId() {
        return this.id;
    }

    /**
     * @return the flag
     */
    public boolean isFlag() {
        return this.flag;
    }
}
