package app.account2;

import java.util.Objects;

/**
 * Writes customerCreate(input:{...}) and selects the customer's id, email, names and userErrors.
 * CustomerCreateResultHandler reads only customer.id.
 */
public final class CustomerCreateMutationWriter implements z.p.a.o.x3 {
    public final z.p.a.o.x1 input;

    public CustomerCreateMutationWriter(z.p.a.o.x1 customerInput) {
        this.input = customerInput;
    }

    @Override
    public final void a(z.p.a.o.w3 mutation) {
        z.p.a.o.x1 customerInput = input;
        mutation.b("customerCreate");
        mutation.a.append("(input:");
        StringBuilder stringBuilder = mutation.a;
        Objects.requireNonNull(customerInput);
        stringBuilder.append('{');
        stringBuilder.append("");
        stringBuilder.append("email:");
        // email and password always come first, which lets every optional field below start with a
        // comma. A null in either throws NullPointerException from toString().
        z.p.b.a.e.a(stringBuilder, customerInput.m.toString());
        stringBuilder.append(",");
        stringBuilder.append("password:");
        z.p.b.a.e.a(stringBuilder, customerInput.n.toString());
        // Optional fields are only written when marked as defined
        Object obj = null;
        z.p.b.a.d field;
        if (customerInput.o.n) {
            stringBuilder.append(",");
            stringBuilder.append("firstName:");
            field = customerInput.o;
            if (field != null) {
                obj = field.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            obj = null;
        }
        if (customerInput.p.n) {
            stringBuilder.append(",");
            stringBuilder.append("lastName:");
            field = customerInput.p;
            if (field != null) {
                obj = field.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            obj = null;
        }
        if (customerInput.q.n) {
            stringBuilder.append(",");
            stringBuilder.append("phone:");
            field = customerInput.q;
            if (field != null) {
                obj = field.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            obj = null;
        }
        if (customerInput.r.n) {
            stringBuilder.append(",");
            stringBuilder.append("acceptsMarketing:");
            field = customerInput.r;
            if (field != null) {
                obj = field.m;
            }
            if (obj != null) {
                // This value bypasses z.p.b.a.e.a and goes through StringBuilder.append, so a
                // Boolean is written bare as true or false. With the values from
                // CustomerCreateSource, the input ends in ,acceptsMarketing:true}.
                stringBuilder.append(obj);
            } else {
                stringBuilder.append("null");
            }
        }
        stringBuilder.append('}');
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder stringBuilder2 = mutation.a;
        stringBuilder2.append("customer");
        stringBuilder2.append('{');
        z.p.b.a.e customerFields = new z.p.a.o.b2(stringBuilder2);
        customerFields.b("id");
        customerFields.b("email");
        customerFields.b("firstName");
        customerFields.b("lastName");
        stringBuilder2.append('}');
        stringBuilder2.append(',');
        stringBuilder2.append("userErrors");
        stringBuilder2.append('{');
        stringBuilder2.append("field");
        stringBuilder2.append(',');
        stringBuilder2.append("message");
        stringBuilder2.append('}');
        mutation.a.append('}');
    }
}
