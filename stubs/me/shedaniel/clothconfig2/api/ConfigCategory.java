// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public final class ConfigCategory {
    final List<ConfigEntryBuilder.Entry<?>> entries = new ArrayList<>();

    public void addEntry(ConfigEntryBuilder.Entry<?> entry) {
        entries.add(entry);
    }
}
