/*
 * Holds the integer IDs of three XML resources, which callers pass to Android APIs that take an
 * XML resource ID.
 */
package com.draberel.phonefinder;

public final class R$xml {
    public static int merged_backup_rules = 2132148231;
    public static int merged_data_extraction_rules = 2132148232;
    public static int remote_config_defaults = 2132148236;

    private R$xml() {
    }
}
