/*
 * One class serves four zero-argument actions chosen by the id given at construction: id 0 logs
 * through c5.a_2.u with an empty argument array, while ids 1, 2 and 3 do nothing and just return
 * M6.m_2.a.
 */
package app.alladex.ui;

public final class NotesActionLambdas extends a7.j_2 implements Z6.a_2 {
    public static final NotesActionLambdas logAction = new NotesActionLambdas(0, 0);
    public static final NotesActionLambdas noopAction = new NotesActionLambdas(0, 1);
    public static final NotesActionLambdas noopSecondAction = new NotesActionLambdas(0, 2);
    public static final NotesActionLambdas noopThirdAction = new NotesActionLambdas(0, 3);
    public final int id;

    public NotesActionLambdas(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 3 also reaches default and does nothing.
        switch (this.id) {
            case 0:
                c5.a_2 logger = W7.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                c5.a_2.u(args);
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
        return M6.m_2.a;
    }
}
