/*
 * Runnable that calls the plugin's savePersons each time it runs, for use with the scheduler.
 */
package com.dalvorix.zombiecraft.task;

import com.dalvorix.zombiecraft.ZombieCraft;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SavePersonTask implements Runnable {

    private final ZombieCraft plugin;

    @Override
    public void run() {
        plugin.savePersons();
    }
}
