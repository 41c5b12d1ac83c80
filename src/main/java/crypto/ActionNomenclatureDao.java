package crypto;

/**
 * Key helper that TophClient holds; TophClient signs its requests itself (TophClient.sign).
 */
public final class ActionNomenclatureDao {
    public ActionNomenclatureDao() {}
}
