package app.db.catalog;

import D1.u_2;

import I1.j_2;

import com.fendenix.db.AppDB;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of the owner's three statements. kind 0 and 1 pick the first and second, and any other
 * value picks the third.
 */
public final class TransactionTask implements Callable<Unit> {
    public final CategoryDao owner;
    public final int kind;

    public TransactionTask(CategoryDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Runs the selected shared statement inside a transaction
    @Override
    public Unit call() {
        switch (kind) {
            case 0: {
                u_2 ref0 = owner.clearLiveCategories;
                AppDB db0 = owner.db;
                j_2 stmt = ref0.a();
                // The outer finally passes stmt back to d() even when b() or stmt.j() throws. m()
                // is reached only when stmt.j() returns normally, and j() always runs before the
                // hand-back.
                try {
                    db0.b();

                    try {
                        stmt.j();

                        db0.m();
                    } finally {
                        db0.j();
                    }
                } finally {
                    ref0.d(stmt);
                }
                break;
            }
            case 1: {
                u_2 ref0 = owner.clearSeriesCategories;
                AppDB db0 = owner.db;
                j_2 stmt = ref0.a();
                try {
                    db0.b();

                    try {
                        stmt.j();

                        db0.m();
                    } finally {
                        db0.j();
                    }
                } finally {
                    ref0.d(stmt);
                }
                break;
            }
            default: {
                u_2 ref0 = owner.clearVodCategories;
                AppDB db0 = owner.db;
                j_2 stmt = ref0.a();
                try {
                    db0.b();

                    try {
                        stmt.j();

                        db0.m();
                    } finally {
                        db0.j();
                    }
                } finally {
                    ref0.d(stmt);
                }
            }
        }

        // The same value is returned for every kind.
        return Unit.INSTANCE;
    }

}
